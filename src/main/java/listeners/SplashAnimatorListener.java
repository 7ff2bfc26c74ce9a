/*
 * Runs the next splash animation when the current one ends. Each listener carries its step and
 * creates the listener for the next step, so logo, name and tip animate in turn.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renvarex.closeapps.closerunningapps.main.SplashA;

/**
 * Chains the splash animations: the logo (step 0), then the name (1), then the tip (2).
 */
public class SplashAnimatorListener extends AnimatorListenerAdapter {

    public final SplashA activity;
    public final int step;

    public SplashAnimatorListener(SplashA activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Stops the chain once the splash is finishing, so no animation starts on a closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // Step 2 ends the chain, since nothing follows the tip.
        if (step == 0) {
            SplashA.animateIn(activity, activity.binding.tvAppName, new SplashAnimatorListener(activity, 1));
        } else if (step == 1) {
            SplashA.animateIn(activity, activity.binding.tvAppTip, new SplashAnimatorListener(activity, 2));
        }
    }
}
