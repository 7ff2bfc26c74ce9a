package listeners;

import com.renvarex.closeapps.closerunningapps.main.SplashA;

/**
 * Splash timers: 1 starts the logo, name and tip animation; 0 opens HelpA. Once the splash is
 * finishing (HelpA already opened, or the user left) nothing more is opened.
 */
public class SplashTask implements Runnable {

    public final SplashA activity;
    public final int code;

    public SplashTask(SplashA activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 1) {
            SplashA.animateIn(activity, activity.binding.imLogo, new SplashAnimatorListener(activity, 0));
        } else if (!activity.isFinishing()) {
            SplashA.openHelp(activity);
        }
    }
}
