/*
 * Holds the views of a result layout: an ad card with its frame container, a result image, an app
 * count row with its text view, and the nested title binding. Every field is final and set once by
 * the constructor, which passes 1 to ViewDataBinding, as the other holders here that nest a title
 * binding do.
 */
package app.databinding.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBinding extends ViewDataBinding {

    public final CardView cvAdContainer;
    public final FrameLayout flAdContainer;
    public final ImageView imResult;
    public final LinearLayout lvAppNum;
    public final ViewTitleBinding viewTitle;
    public final TextView tvAppNum;

    public ResultBinding(View view, CardView cvAdContainer,
                         FrameLayout flAdContainer, ImageView imResult,
                         LinearLayout lvAppNum, ViewTitleBinding viewTitle, TextView tvAppNum) {
        super(view, 1);
        this.cvAdContainer = cvAdContainer;
        this.flAdContainer = flAdContainer;
        this.imResult = imResult;
        this.lvAppNum = lvAppNum;
        this.viewTitle = viewTitle;
        this.tvAppNum = tvAppNum;
    }

}
