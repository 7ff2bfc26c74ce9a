/*
 * Binds the toolbar layout nested in the other layouts here; its dirty-flag word is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * object's own lock. The containers reach it through their own invalidateAll, hasPendingBindings
 * and executeBindings calls.
 */
package app.databinding.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public final class ViewTitleBinding extends ViewDataBinding {

    public long dirtyFlags;
    public final Toolbar toolbar;

    public ViewTitleBinding(View view, Toolbar toolbar) {
        super(view, 0);
        this.toolbar = toolbar;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
