/*
 * Holds the views of a white list layout: a button, a header image, the nested title binding and
 * three text views for the app name, version name and package name. All are final and assigned
 * once by the constructor, which passes 1 to ViewDataBinding.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WhiteListBinding extends ViewDataBinding {

    public final Button btnWhiteList;
    public final ImageView imHeader;
    public final ViewTitleBinding viewTitle;
    public final TextView tvAppName;
    public final TextView tvVersionName;
    public final TextView tvPkgName;

    public WhiteListBinding(View view, Button btnWhiteList,
                            ImageView imHeader, ViewTitleBinding viewTitle, TextView tvAppName,
                            TextView tvVersionName, TextView tvPkgName) {
        super(view, 1);
        this.btnWhiteList = btnWhiteList;
        this.imHeader = imHeader;
        this.viewTitle = viewTitle;
        this.tvAppName = tvAppName;
        this.tvVersionName = tvVersionName;
        this.tvPkgName = tvPkgName;
    }

}
