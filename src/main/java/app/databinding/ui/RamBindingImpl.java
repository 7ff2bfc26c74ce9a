/*
 * Sets up the index tables for the memory layout and tracks one dirty-flag word that, with the
 * nested title binding's own state, answers whether a binding pass is pending. A call to
 * invalidateAll marks both and requests a rebind; executeBindings clears this word and then
 * flushes the title binding.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class RamBindingImpl extends RamBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(5);
        // With a size of 5, the root takes index 0, the title include takes 1, and the three
        // mapped IDs take 2 to 4.
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.tv_ram_percent, 2);
        viewIds.put(IdRes.tv_ram_value, 3);
        viewIds.put(IdRes.im_close_app_ad, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        viewTitle.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after the lock is released, so the nested binding is queried without
        // holding this monitor.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    public RamBindingImpl(View view, ViewTitleBinding viewTitle, TextView tvRamPercent, TextView tvRamValue) {
        super(view, viewTitle, tvRamPercent, tvRamValue);
    }
}
