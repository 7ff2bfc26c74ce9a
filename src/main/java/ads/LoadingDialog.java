package ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.appbar.AppBarAnimationListener;
import app.ui.res.IdRes;
import app.ui.res.LayoutRes;
import app.ui.res.StyleIds;

/**
 * "Loading" dialog whose magnifying glass circles while it shows.
 */
public class LoadingDialog extends Dialog {

    public ImageView glassImage;
    private ValueAnimator animator;

    public LoadingDialog(Activity activity) {
        super(activity, StyleIds.DialogTheme);
        setContentView(LayoutRes.dialog_loading);
        glassImage = findViewById(IdRes.im_glass);
    }

    /**
     * Shows the dialog and starts the glass on a repeating 1.5 s circle of 24 dp radius around the
     * middle of its 160 x 120 dp frame.
     */
    @Override
    public void show() {
        super.show();
        float dp = getContext().getResources().getDisplayMetrics().density;
        Path path = new Path();
        path.addCircle(56 * dp, 36 * dp, 24 * dp, Path.Direction.CW);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AppBarAnimationListener(this, path));
        animator.start();
    }

    @Override
    public void dismiss() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.dismiss();
    }
}
