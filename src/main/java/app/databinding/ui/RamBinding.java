/*
 * Holds the views of a memory layout: a nested title binding plus two text views for the
 * percentage and the value, all fixed once the constructor runs.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RamBinding extends ViewDataBinding {

    public final ViewTitleBinding viewTitle;
    public final TextView tvRamPercent;
    public final TextView tvRamValue;

    public RamBinding(View view, ViewTitleBinding viewTitle,
                      TextView tvRamPercent, TextView tvRamValue) {
        super(view, 1);
        this.viewTitle = viewTitle;
        this.tvRamPercent = tvRamPercent;
        this.tvRamValue = tvRamValue;
    }

}
