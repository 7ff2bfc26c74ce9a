/*
 * Builds the binding index tables for the app list layout and keeps one dirty-flag word that, with
 * the nested title binding's state, decides whether a rebind is pending. invalidateAll marks both
 * bindings and requests a rebind; executeBindings clears this word and flushes the title binding;
 * hasPendingBindings reads both.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class AppListBindingImpl extends AppListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long mDirtyFlags;

    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(5);
        // Size 5 covers indices 0 through 4: the root takes 0, the included title takes 1, and the
        // three mapped IDs below take 2, 3 and 4.
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.lv_header, 2);
        viewIds.put(IdRes.tv_app_num, 3);
        viewIds.put(IdRes.rlv_apps, 4);
    }

    @Override
    public final void executeBindings() {
        // The lock is released before the title binding is flushed, so this object's monitor and
        // the nested one's are never held together.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        viewTitle.executePendingBindings();
    }

    /**
     * Returns true if this binding's flags are nonzero or the nested view_title binding's hasPendingBindings does;
     * false only when both are clear.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            // Any nonzero value makes hasPendingBindings return true; this 2 stays until
            // executeBindings writes 0.
            mDirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    public AppListBindingImpl(View view, ViewTitleBinding viewTitle, RecyclerView rlvApps, TextView tvAppNum) {
        super(view, viewTitle, rlvApps, tvAppNum);
    }
}
