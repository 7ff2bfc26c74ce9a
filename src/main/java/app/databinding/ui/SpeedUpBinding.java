/*
 * Holds the views of a speed-up layout: a system-apps check box, a floating action button, the
 * nested title binding, an app recycler view and a close-tip text view. All are final and assigned
 * once by the constructor, which passes 1 to ViewDataBinding.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SpeedUpBinding extends ViewDataBinding {

    public final CheckBox cbSystemApps;
    public final FloatingActionButton fabSpeedUp;
    public final ViewTitleBinding viewTitle;
    public final RecyclerView rlvApps;
    public final TextView tvCloseTip;

    public SpeedUpBinding(View view, CheckBox cbSystemApps,
                          FloatingActionButton fabSpeedUp, ViewTitleBinding viewTitle,
                          RecyclerView rlvApps, TextView tvCloseTip) {
        super(view, 1);
        this.cbSystemApps = cbSystemApps;
        this.fabSpeedUp = fabSpeedUp;
        this.viewTitle = viewTitle;
        this.rlvApps = rlvApps;
        this.tvCloseTip = tvCloseTip;
    }

}
