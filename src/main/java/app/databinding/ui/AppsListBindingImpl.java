package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class AppsListBindingImpl extends AppsListBinding {

    /**
     * Sized 3, one more than the highest index below (2).
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.rlv_apps, 2);
    }

    /**
     * Own flags are cleared under the lock; executePendingBindings on the nested binding is called after releasing it,
     * so this lock is not held while executePendingBindings runs.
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
            dirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    public AppsListBindingImpl(View view, ViewTitleBinding viewTitle, RecyclerView rlvApps) {
        super(view, viewTitle, rlvApps);
    }
}
