/*
 * Opens each screen through Robolectric and checks three things: the generated binding is the
 * content view, the included title binding acts as the support action bar, and each bound field
 * holds the view with the expected id. The second test calls DataBinderMapperImpl directly to
 * check its errors and null results. assertIds compares ids and views position by position, so
 * each id array must line up with the view list that follows it.
 */
package com.renvarex.closeapps.closerunningapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renvarex.closeapps.closerunningapps.main.AppInfoA;
import com.renvarex.closeapps.closerunningapps.main.AppManagerA;
import com.renvarex.closeapps.closerunningapps.main.BaseA;
import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;
import com.renvarex.closeapps.closerunningapps.main.HelpA;
import com.renvarex.closeapps.closerunningapps.main.MainA;
import com.renvarex.closeapps.closerunningapps.main.ResultA;
import com.renvarex.closeapps.closerunningapps.main.SplashA;
import com.renvarex.closeapps.closerunningapps.main.WhiteListA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ui.AppListBinding;
import app.databinding.ui.AppsListBinding;
import app.databinding.ui.RamBinding;
import app.databinding.ui.ResultBinding;
import app.databinding.ui.SpeedUpBinding;
import app.databinding.ui.SplashBinding;
import app.databinding.ui.StartPageBinding;
import app.databinding.ui.ViewTitleBinding;
import app.databinding.ui.WhiteListBinding;
import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Runs the screen through setup (create, start, resume) with the given intent, which may be
     * null.
     */
    private static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The binding sits on the content view's child and its title toolbar is the action bar. */
    private static void assertScreen(BaseA<?> activity, ViewTitleBinding title) {
        // The binding root must be the first child of android.R.id.content, meaning the screen
        // passed the binding's root to setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.binding.getRoot(), content.getChildAt(0));
        if (title != null) {
            // mContainingBinding ties the included title binding to the screen's binding. Setting
            // a title through the action bar and reading it back from the toolbar proves the
            // toolbar was installed as the action bar.
            assertSame(activity.binding, title.mContainingBinding);
            activity.getSupportActionBar().setTitle("probe");
            assertEquals("probe", title.toolbar.getTitle().toString());
        }
    }

    /**
     * The view list must be at least as long as the id array; any extra views go unchecked. The
     * index in the message shows which pair failed.
     */
    private static void assertIds(int[] ids, View... views) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals("view " + i, ids[i], views[i].getId());
        }
    }

    @Test
    public void everyScreenGetsItsBinding() throws Exception {
        SplashA splash = open(SplashA.class, null);
        SplashBinding s = splash.binding;
        assertScreen(splash, null);
        assertIds(new int[]{IdRes.im_logo, IdRes.progress_wheel, IdRes.tv_app_name, IdRes.tv_app_tip},
                s.imLogo, s.progressWheel, s.tvAppName, s.tvAppTip);

        HelpA help = open(HelpA.class, null);
        StartPageBinding h = help.binding;
        assertScreen(help, h.viewTitle);

        MainA main = open(MainA.class, null);
        RamBinding m = main.binding;
        assertScreen(main, m.viewTitle);
        assertIds(new int[]{IdRes.tv_ram_percent, IdRes.tv_ram_value}, m.tvRamPercent, m.tvRamValue);

        AppManagerA manager = open(AppManagerA.class, null);
        AppListBinding am = manager.binding;
        assertScreen(manager, am.viewTitle);
        assertIds(new int[]{IdRes.rlv_apps, IdRes.tv_app_num}, am.rlvApps, am.tvAppNum);

        // AppInfoA reads a PackageInfo from "normal_info". The app's own package is used because
        // it is installed under Robolectric.
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        AppInfoA appInfo = open(AppInfoA.class, new Intent().putExtra("normal_info", info));
        WhiteListBinding ai = appInfo.binding;
        assertScreen(appInfo, ai.viewTitle);
        // The mapper passes the package and version views crosswise; AppInfoA writes them
        // crosswise too, so each view shows what its id says.
        assertIds(new int[]{IdRes.btn_white_list, IdRes.im_header, IdRes.tv_app_name,
                        IdRes.tv_pkg_name, IdRes.tv_version_name},
                ai.btnWhiteList, ai.imHeader, ai.tvAppName, ai.tvVersionName, ai.tvPkgName);

        WhiteListA whiteList = open(WhiteListA.class, null);
        AppsListBinding w = whiteList.binding;
        assertScreen(whiteList, w.viewTitle);
        assertIds(new int[]{IdRes.rlv_apps}, w.rlvApps);

        // The close-apps screen's own title binding is checked like the others before its fields.
        CloseRunningAppsA close = open(CloseRunningAppsA.class, null);
        SpeedUpBinding c = close.binding;
        assertScreen(close, c.viewTitle);
        // The mapper hands index 4 (tv_app_num) to tvCloseTip, where the screen writes its count.
        assertIds(new int[]{IdRes.cb_system_apps, IdRes.fab_speed_up, IdRes.rlv_apps, IdRes.tv_app_num},
                c.cbSystemApps, c.fabSpeedUp, c.rlvApps, c.tvCloseTip);

        ResultA result = open(ResultA.class, null);
        ResultBinding r = result.binding;
        assertScreen(result, r.viewTitle);
        // The result screen's ad containers, image and both count views are checked in binding
        // order.
        assertIds(new int[]{IdRes.cv_ad_container, IdRes.fl_ad_container, IdRes.im_result,
                        IdRes.lv_app_num, IdRes.tv_app_num},
                r.cvAdContainer, r.flAdContainer, r.imResult, r.lvAppNum, r.tvAppNum);
    }

    @Test
    public void mapperRejectsUntaggedOrMistaggedRoots() {
        // The mapper is constructed on its own, with no activity involved.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new FrameLayout(RuntimeEnvironment.getApplication());
        // An untagged root throws exactly RuntimeException, not a subclass, with "view must have a
        // tag". The array overload fails with the same message.
        try {
            mapper.getDataBinder(root, LayoutRes.activity_home);
            fail();
        } catch (RuntimeException e) {
            assertSame(RuntimeException.class, e.getClass());
            assertEquals("view must have a tag", e.getMessage());
        }
        try {
            mapper.getDataBinder(new View[]{root}, LayoutRes.activity_home);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A tag naming a different layout throws IllegalArgumentException. Its message names the
        // requested layout and quotes the tag it received.
        root.setTag("layout/activity_result_0");
        try {
            mapper.getDataBinder(root, LayoutRes.activity_home);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_home is invalid. Received: layout/activity_result_0",
                    e.getMessage());
        }
        // Layouts the mapper does not list, and an empty root set, give no binding.
        assertNull(mapper.getDataBinder(root, LayoutRes.dialog_loading));
        // The root is tagged by this point, so the null for dialog_loading comes from the layout
        // id, not from a missing tag.
        assertNull(mapper.getDataBinder(new View[0], LayoutRes.activity_home));
    }
}
