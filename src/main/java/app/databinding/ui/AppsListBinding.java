/*
 * Holds the nested title binding and the app recycler view of a list layout, both final and set
 * once by the constructor, which passes 1 to ViewDataBinding.
 */
package app.databinding.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppsListBinding extends ViewDataBinding {

    public final RecyclerView rlvApps;
    public final ViewTitleBinding viewTitle;

    public AppsListBinding(View view, ViewTitleBinding viewTitle, RecyclerView rlvApps) {
        super(view, 1);
        this.viewTitle = viewTitle;
        this.rlvApps = rlvApps;
    }

}
