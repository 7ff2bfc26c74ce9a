/*
 * Holds the views of an app list layout: a nested title binding, an app count text view and a
 * recycler view, each final and assigned once by the constructor.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBinding extends ViewDataBinding {

    public final ViewTitleBinding viewTitle;
    public final TextView tvAppNum;
    public final RecyclerView rlvApps;

    public AppListBinding(View view, ViewTitleBinding viewTitle, RecyclerView rlvApps, TextView tvAppNum) {
        super(view, 1);
        this.rlvApps = rlvApps;
        this.tvAppNum = tvAppNum;
        this.viewTitle = viewTitle;
    }

}
