/*
 * Builds the include and ID index tables for the white list layout and holds one dirty-flag word
 * that, with the nested title binding's state, decides whether a binding pass is pending.
 * invalidateAll sets this word and the title's flags and then requests a rebind; executeBindings
 * resets both; hasPendingBindings reports true if either is nonzero.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

public final class WhiteListBindingImpl extends WhiteListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // The view_title layout is included at binding index 1; the other views follow.
        sIncludes = new IncludedLayouts(11);
        // Size 11 gives indices 0 to 10: the root takes 0, the title takes 1, and the nine mapped
        // IDs take 2 through 10, with the button last at 10.
        sIncludes.setIncludes(
                0, new String[]{"view_title"}, new int[]{1},
                new int[]{LayoutRes.view_title});
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.lv_content, 2);
        viewIds.put(IdRes.im_header, 3);
        viewIds.put(IdRes.tv_app_name, 4);
        viewIds.put(IdRes.tv_version_name, 5);
        viewIds.put(IdRes.tv_pkg_name, 6);
        viewIds.put(IdRes.cv_app_info, 7);
        viewIds.put(IdRes.cv_extract_apk, 8);
        viewIds.put(IdRes.cv_add_white_list, 9);
        viewIds.put(IdRes.btn_white_list, 10);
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
        // The lock is dropped before the title binding is asked, so the two monitors are never
        // held together.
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
            // Set to 2, a nonzero value, before the title is invalidated and the rebind is
            // requested.
            dirtyFlags = 2;
        }
        viewTitle.invalidateAll();
        requestRebind();
    }

    public WhiteListBindingImpl(View view, Button btnWhiteList, ImageView imHeader, ViewTitleBinding viewTitle,
                                TextView tvAppName, TextView tvVersionName, TextView tvPkgName) {
        super(view, btnWhiteList, imHeader, viewTitle, tvAppName, tvVersionName, tvPkgName);
    }
}
