package splash;

import android.app.Activity;

import androidx.annotation.RequiresApi;

import common.BackPressedCallback;

/**
 * The starting-theme switch on API 31 and up, where the system draws the splash screen from the
 * starting theme itself.
 */
@RequiresApi(31)
public class SplashStarter extends BackPressedCallback {

    public SplashStarter(Activity activity) {
        super(activity);
    }
}
