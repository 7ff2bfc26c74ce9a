/*
 * Builds the include and ID index tables for the result layout and keeps one dirty-flag word that,
 * with the nested title binding's state, decides whether work is pending. invalidateAll marks both
 * and schedules a rebind; executeBindings resets this word and then flushes the title binding;
 * hasPendingBindings checks this word first and the title second.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class ResultBindingImpl extends ResultBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(8);
        // Size 8 spans indices 0 to 7: the root takes 0, the title takes 1, and the six mapped
        // views take 2 through 7, ending with the ad frame at 7.
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.lv_result, 2);
        viewIds.put(IdRes.im_result, 3);
        viewIds.put(IdRes.lv_app_num, 4);
        viewIds.put(IdRes.tv_app_num, 5);
        viewIds.put(IdRes.cv_ad_container, 6);
        viewIds.put(IdRes.fl_ad_container, 7);
    }

    @Override
    public final void executeBindings() {
        // The flags are reset under the lock, but the nested flush runs only after the lock is
        // released.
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
        // Only asked when this binding's own flags are 0.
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
        // Own flags are set before the nested binding's invalidateAll, and requestRebind runs last.
        viewTitle.invalidateAll();
        requestRebind();
    }

    public ResultBindingImpl(View view, CardView cvAdContainer, FrameLayout flAdContainer, ImageView imResult,
                             LinearLayout lvAppNum, ViewTitleBinding viewTitle, TextView tvAppNum) {
        super(view, cvAdContainer, flAdContainer, imResult, lvAppNum, viewTitle, tvAppNum);
    }
}
