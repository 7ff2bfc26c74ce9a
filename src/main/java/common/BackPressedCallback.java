package common;

import android.app.Activity;
import android.util.TypedValue;

import com.renvarex.closeapps.closerunningapps.main.AppInfoA;
import com.renvarex.closeapps.closerunningapps.main.AppManagerA;
import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;
import com.renvarex.closeapps.closerunningapps.main.ResultA;
import com.renvarex.closeapps.closerunningapps.main.WhiteListA;

import app.splash.SplashScreenAttrs;

/**
 * Two uses: with an activity alone, apply() leaves the starting (splash) theme; with a code, run()
 * is the step a screen takes after its interstitial closes.
 */
public class BackPressedCallback implements Runnable {

    public final Activity activity;
    public final int code;

    public BackPressedCallback(Activity activity) {
        this(activity, 0);
    }

    public BackPressedCallback(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * Swaps Theme_App_Starting for the theme its postSplashScreenTheme attribute names; must run
     * before the content view is set.
     */
    public void apply() {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(SplashScreenAttrs.postSplashScreenTheme, value, true)
                && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }

    @Override
    public void run() {
        switch (code) {
            case 11:
                ((AppInfoA) activity).finishWithAd();
                break;
            case 12:
                ((AppManagerA) activity).finishWithAd();
                break;
            case 13:
                ((CloseRunningAppsA) activity).finishWithAd();
                break;
            case 14:
                ResultA result = (ResultA) activity;
                result.binding.tvAppNum.setText(String.valueOf(result.closedCount));
                ResultA.showRateDialog(result);
                break;
            case 15:
                ((WhiteListA) activity).finishWithAd();
                break;
        }
    }
}
