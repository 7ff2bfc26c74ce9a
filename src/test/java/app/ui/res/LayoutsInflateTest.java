/*
 * Inflates the app's dialog, help and row layouts and its toolbar menus inside a themed
 * Robolectric activity, and checks that the views and menu items other code looks up are present.
 * Each layout is inflated without a parent.
 */
package app.ui.res;

import static org.junit.Assert.*;

import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Dialogs, row, help toast and menus inflate under the app theme with the ids the code finds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    private AppCompatActivity activity;

    /**
     * Asserts that every requested id resolves under the inflated root and returns the view for
     * the last id. With no ids it returns the root itself, which is how view_help is searched as a
     * whole.
     */
    private View find(int layout, int... ids) {
        View root = activity.getLayoutInflater().inflate(layout, null);
        View last = root;
        for (int id : ids) {
            last = root.findViewById(id);
            assertNotNull(last);
        }
        return last;
    }

    @Test
    public void layoutsAndMenusHoldTheirViews() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup creates it, so attributes the layouts
        // reference resolve under the app theme when they are inflated.
        c.get().setTheme(StyleIds.AppTheme);
        activity = c.setup().get();

        assertNotNull(((ImageView) find(LayoutRes.dialog_loading, IdRes.im_glass)).getDrawable());
        find(LayoutRes.dialog_pro, IdRes.im_close);

        ArrayList<View> guide = new ArrayList<>();
        find(LayoutRes.view_help).findViewsWithText(guide,
                activity.getString(StringRes.close_apps_guide_1), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, guide.size());

        // The PopupMenu only supplies an empty Menu. Both menu resources inflate into that one
        // menu, so a single set of lookups covers the items of both.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.getMenuInflater().inflate(MenuRes.toolbar_home, menu);
        activity.getMenuInflater().inflate(MenuRes.toolbar_app_manager, menu);
        // The pro and VIP-support items start hidden, while help, rate, privacy and filter start
        // visible.
        assertFalse(menu.findItem(IdRes.menu_pro).isVisible());
        assertFalse(menu.findItem(IdRes.menu_vip_support).isVisible());
        for (int id : new int[] {IdRes.menu_help, IdRes.menu_rate_us, IdRes.menu_privacy_police,
                IdRes.menu_filter}) {
            assertTrue(menu.findItem(id).isVisible());
        }
    }
}
