/*
 * Holds only the nested title binding of a start page, set once by the constructor.
 */
package app.databinding.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StartPageBinding extends ViewDataBinding {

    public final ViewTitleBinding viewTitle;

    public StartPageBinding(View view, ViewTitleBinding viewTitle) {
        super(view, 1);
        this.viewTitle = viewTitle;
    }
}
