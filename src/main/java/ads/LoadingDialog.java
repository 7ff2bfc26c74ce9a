package ads;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Path;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.appbar.AppBarAnimationListener;
import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

/**
 * "Loading" dialog whose magnifying glass circles while it shows.
 */
public class LoadingDialog extends Dialog {

    public ImageView glassImage;
    private ValueAnimator animator;

    public LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_loading);
        glassImage = findViewById(IdRes.im_glass);
    }

    /** Shows the dialog and starts the glass on a repeating 1.5 s circle of 16 dp radius. */
    @Override
    public void show() {
        super.show();
        float radius = 16 * getContext().getResources().getDisplayMetrics().density;
        Path path = new Path();
        path.addCircle(radius * 2, radius * 2, radius, Path.Direction.CW);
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
