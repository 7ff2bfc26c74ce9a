/*
 * Installs fake packages into Robolectric's package manager and drives the app manager, app info,
 * white list and close-apps screens over them. setUp installs one user app and one system app and
 * makes AsyncTasks run inline, so screens load their lists during setup; one test swaps in a
 * paused executor to watch the loading state. The white list lives in DebugLog.prefs as package
 * names joined by "##==##", and RunningState.isRunning tracks the close-apps walk.
 */
package com.renvarex.closeapps.closerunningapps.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.DebugLog;
import app.ui.res.IdRes;
import app.ui.res.StringRes;
import cleaner.RunningState;

/** App manager, app info, white list and close-apps screens over packages installed here. */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    private PackageInfo user;
    private PackageInfo system;

    /**
     * The label is set through nonLocalizedLabel, so it resolves without a string resource. The
     * flags decide whether the app counts as system or stopped.
     */
    private static PackageInfo install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Casts each element to PackageInfo, so it only suits lists of that type.
     */
    private static List<String> names(List<?> infos) {
        List<String> out = new ArrayList<>();
        for (Object o : infos) out.add(((PackageInfo) o).packageName);
        return out;
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs everything that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void toggle(CloseRunningAppsA a, boolean system) {
        a.binding.cbSystemApps.setChecked(system);
        // idle(0) runs work the checked-change listener has already posted, without moving the
        // clock.
        idle(0);
    }

    /** Clicks the first row of the list and returns what it started for a result. */
    private static ShadowActivity.IntentForResult clickFirstRow(Activity a, RecyclerView list) {
        // Running 10 ms of posted work first lets the list lay out its rows; otherwise
        // getChildAt(0) can be null.
        idle(10);
        list.getChildAt(0).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Before
    public void setUp() {
        user = install("com.example.zeta", "Zeta", 0);
        system = install("com.example.system", "Sys", ApplicationInfo.FLAG_SYSTEM);
        // Runnable::run makes each AsyncTask body run on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void appManagerLoadsWithMovingGlassFiltersAndOpensInfo() {
        // The paused executor holds back the load, so the loading dialog is showing and its glass
        // image has moved off the origin. runAll finishes the load, and idling delivers the
        // result, which dismisses the dialog and clears the field.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        AppManagerA manager = Robolectric.buildActivity(AppManagerA.class).setup().get();
        assertTrue(manager.loadingDialog.isShowing());
        assertNotEquals(0f, manager.loadingDialog.glassImage.getX(), 0f);
        assertNotEquals(0f, manager.loadingDialog.glassImage.getY(), 0f);
        background.runAll();
        idle(10);
        assertNull(manager.loadingDialog);
        assertEquals(String.valueOf(manager.allApps.size()), manager.binding.tvAppNum.getText().toString());
        assertTrue(names(manager.allApps).containsAll(List.of(user.packageName, system.packageName, manager.getPackageName())));

        // Each radio button maps to a filter mode (user 2, system 3, all 1). Checking it dismisses
        // the dialog and points the adapter at that exact list instance.
        int[] buttons = {IdRes.rb_user_app, IdRes.rb_system_app, IdRes.rb_all_app};
        int[] modes = {2, 3, 1};
        List<?>[] expected = {manager.userApps, manager.systemApps, manager.allApps};
        for (int i = 0; i < 3; i++) {
            manager.onMenuItemClick(new RoboMenuItem(IdRes.menu_filter));
            Dialog filter = ShadowDialog.getLatestDialog();
            ((RadioGroup) filter.findViewById(IdRes.rg_app_filter)).check(buttons[i]);
            assertFalse(filter.isShowing());
            assertEquals(modes[i], manager.filterMode);
            assertSame(expected[i], manager.adapter.data);
        }
        assertTrue(names(manager.userApps).contains(user.packageName));
        assertFalse(names(manager.userApps).contains(system.packageName));
        assertTrue(names(manager.systemApps).contains(system.packageName));

        ShadowActivity.IntentForResult row = clickFirstRow(manager, manager.binding.rlvApps);
        // A row click starts AppInfoA for a result with request code 0 and the row's PackageInfo.
        assertEquals(0, row.requestCode);
        assertEquals(AppInfoA.class.getName(), row.intent.getComponent().getClassName());
        assertNotNull(row.intent.getParcelableExtra("normal_info"));
        manager.onBackPressed();
        assertTrue(manager.isFinishing());
    }

    private AppInfoA info(boolean whiteListed, boolean refresh) {
        Intent intent = new Intent().putExtra("normal_info", user)
                .putExtra("while_list", whiteListed).putExtra("need_refresh", refresh);
        return Robolectric.buildActivity(AppInfoA.class, intent).setup().get();
    }

    @Test
    public void appInfoShowsAppWhiteListsAndStartsIntents() {
        AppInfoA info = info(false, false);
        assertEquals("Zeta", info.binding.tvAppName.getText().toString());
        // tvVersionName holds the package name because the binding's package and version fields
        // are crossed.
        assertEquals(user.packageName, info.binding.tvVersionName.getText().toString());
        // Adding zeta twice leaves a single entry, and alpha is appended after it. The screen
        // stays open because it was not opened from the white list.
        info.onAllWhiteListClick(null);
        info.onAllWhiteListClick(null);
        info.packageInfo = install("com.example.alpha", "Alpha", 0);
        info.onAllWhiteListClick(null);
        assertFalse(info.isFinishing());
        assertEquals("com.example.zeta##==##com.example.alpha", DebugLog.prefs.getWhiteList());

        info.onAppInfoClick(null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(info).getNextStartedActivity().getAction());
        info.onUninstallAppClick(null);
        assertEquals(Intent.ACTION_DELETE, shadowOf(info).getNextStartedActivity().getAction());
        info.onGooglePlayClick(null);
        assertEquals(info.getString(StringRes.google_play_not_found), ShadowToast.getTextOfLatestToast());

        // Opened with "while_list" true, the same click removes the shown package (zeta), sets
        // RESULT_OK and finishes.
        AppInfoA listed = info(true, false);
        listed.onAllWhiteListClick(null);
        assertTrue(listed.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(listed).getResultCode());
        assertEquals("com.example.alpha", DebugLog.prefs.getWhiteList());
    }

    @Test
    public void whiteListShowsInstalledSortedAndDropsRemoved() {
        install("com.example.alpha", "Alpha", 0);
        // Only installed packages are shown and the list is sorted (alpha before zeta); entries
        // for packages that are not installed are dropped.
        DebugLog.prefs.putWhiteList("com.example.zeta##==##gone.app##==##abc##==##com.example.alpha");
        WhiteListA list = Robolectric.buildActivity(WhiteListA.class).setup().get();
        assertEquals(List.of("com.example.alpha", "com.example.zeta"), names(list.adapter.data));
        ShadowActivity.IntentForResult row = clickFirstRow(list, list.binding.rlvApps);
        assertTrue(row.intent.getBooleanExtra("while_list", false));
        // A RESULT_OK carrying "pkg_name" removes that row and its stored white-list entry.
        shadowOf(list).receiveResult(row.intent, Activity.RESULT_OK, new Intent().putExtra("pkg_name", "com.example.alpha"));
        assertEquals(List.of("com.example.zeta"), names(list.adapter.data));
        assertFalse(DebugLog.prefs.getWhiteList().contains("alpha"));
    }

    @Test
    public void closeAppsListsRunningAppsAndWalksToResult() {
        install("com.example.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED);
        install("com.example.white", "White", 0);
        install("com.example.beta", "Beta", 0);
        DebugLog.prefs.putWhiteList("com.example.white");
        ActivityController<CloseRunningAppsA> c = Robolectric.buildActivity(CloseRunningAppsA.class).setup();
        CloseRunningAppsA a = c.get();
        // The stopped app and the white-listed app are left out, and the system app is hidden
        // while the checkbox is off. That leaves beta and zeta, so the count reads 2.
        assertEquals(2, a.runningApps.size());
        assertTrue(names(a.runningApps).containsAll(List.of("com.example.beta", user.packageName)));
        assertEquals("2", a.binding.tvCloseTip.getText().toString());
        toggle(a, true);
        assertTrue(names(a.runningApps).contains(system.packageName));
        toggle(a, false);

        ShadowActivity.IntentForResult row = clickFirstRow(a, a.binding.rlvApps);
        assertTrue(row.intent.getBooleanExtra("need_refresh", false));
        // Returning RESULT_OK with beta's package removes it, and the count drops to 1.
        shadowOf(a).receiveResult(row.intent, Activity.RESULT_OK, new Intent().putExtra("pkg_name", "com.example.beta"));
        assertEquals("1", a.binding.tvCloseTip.getText().toString());
        install("com.example.gamma", "Gamma", 0);
        // gamma is installed after loading, and toggling the checkbox on and off reloads the list.
        toggle(a, true);
        toggle(a, false);

        // With the service not enabled, confirming opens accessibility settings, shows one toast
        // and leaves the walk off.
        a.binding.fabSpeedUp.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(IdRes.tv_sure).performClick();
        assertFalse(ask.isShowing());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(RunningState.getInstance().isRunning);

        // Listing the service in the secure setting makes the next click start the walk. Each
        // running app gets an app-details intent, and each step is advanced by a pause/resume
        // cycle plus 600 ms of idling.
        Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                a.getPackageName() + "/.CloseAppsService");
        int count = a.runningApps.size();
        a.binding.fabSpeedUp.performClick();
        assertTrue(RunningState.getInstance().isRunning);
        for (int i = 0; i < count; i++) {
            Intent details = shadowOf(a).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            c.pause().resume();
            idle(600);
        }
        // The walk ends after the last app. A further 800 ms starts ResultA with the app count
        // under "normal_info" and finishes this screen.
        assertFalse(RunningState.getInstance().isRunning);
        idle(800);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultA.class.getName(), result.getComponent().getClassName());
        assertEquals(count, result.getIntExtra("normal_info", -1));
        assertTrue(a.isFinishing());
    }
}
