/*
 * Builds the index tables for the start page, where the title include sits inside a child view
 * rather than the root, and keeps one dirty-flag word that, with the title binding's state,
 * decides whether a pass is pending. invalidateAll marks both and requests a rebind.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class StartPageBindingImpl extends StartPageBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 2 inside view 1; the other views follow.
        sIncludes = new IncludedLayouts(5);
        // Size 5 spans indices 0 to 4: view 1 holds the title at index 2, so the mapped IDs begin
        // at 3 and end at 4.
        sIncludes.setIncludes(
                1, new String[]{"view_title"}, new int[]{2},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.tv_main_content, 3);
        viewIds.put(IdRes.cv_start, 4);
    }

    /**
     * Clears own flags, then calls executePendingBindings on the nested binding outside this lock.
     */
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
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings stores
            // 0.
            dirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    public StartPageBindingImpl(View view, ViewTitleBinding viewTitle) {
        super(view, viewTitle);
    }
}
