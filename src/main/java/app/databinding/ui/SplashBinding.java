/*
 * Holds the views of a splash layout: a logo image, a progress bar and two text views. It nests no
 * binding and passes 0 to ViewDataBinding.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    public final ImageView imLogo;
    public final ProgressBar progressWheel;
    public final TextView tvAppName;
    public final TextView tvAppTip;

    public SplashBinding(View view, ImageView imLogo,
                         ProgressBar progressWheel, TextView tvAppName, TextView tvAppTip) {
        super(view, 0);
        this.imLogo = imLogo;
        this.progressWheel = progressWheel;
        this.tvAppName = tvAppName;
        this.tvAppTip = tvAppTip;
    }

}
