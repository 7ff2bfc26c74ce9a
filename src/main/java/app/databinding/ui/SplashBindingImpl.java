/*
 * Maps the splash layout's four view IDs to binding indices and tracks one dirty-flag word with no
 * nested binding; invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.res.IdRes;

public final class SplashBindingImpl extends SplashBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    static {
        // With no includes there is no sIncludes table, so the IDs start right after the root at 1
        // and run to 4.
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.im_logo, 1);
        viewIds.put(IdRes.tv_app_name, 2);
        viewIds.put(IdRes.tv_app_tip, 3);
        viewIds.put(IdRes.progress_wheel, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The answer comes from this flag alone, read under the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public SplashBindingImpl(View view, ImageView imLogo, ProgressBar progressWheel,
                             TextView tvAppName, TextView tvAppTip) {
        super(view, imLogo, progressWheel, tvAppName, tvAppTip);
    }
}
