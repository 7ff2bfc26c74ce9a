/*
 * Creates the include and ID index tables for the speed-up layout and tracks one dirty-flag word
 * that, with the nested title binding's state, tells whether a pass is pending. invalidateAll sets
 * this word and the title's flags before requesting a rebind; executeBindings zeros this word and
 * flushes the title; hasPendingBindings checks both in that order.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class SpeedUpBindingImpl extends SpeedUpBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(9);
        // Size 9 gives indices 0 to 8: the root takes 0, the title takes 1, and the seven mapped
        // IDs take 2 through 8, with the button last at 8.
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.lv_header, 2);
        viewIds.put(IdRes.lv_num, 3);
        viewIds.put(IdRes.tv_app_num, 4);
        viewIds.put(IdRes.cb_system_apps, 5);
        viewIds.put(IdRes.tv_close_tip, 6);
        viewIds.put(IdRes.rlv_apps, 7);
        viewIds.put(IdRes.fab_speed_up, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Called outside the synchronized block, so this binding's monitor is not held while the
        // title runs its pass.
        viewTitle.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings returns true until the next executeBindings.
            dirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        // requestRebind runs last, after both this binding's flags and the nested binding's are set.
        requestRebind();
    }

    public SpeedUpBindingImpl(View view, CheckBox cbSystemApps, FloatingActionButton fabSpeedUp,
                              ViewTitleBinding viewTitle, RecyclerView rlvApps, TextView tvCloseTip) {
        super(view, cbSystemApps, fabSpeedUp, viewTitle, rlvApps, tvCloseTip);
    }
}
