package actions;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import ads.DebugLog;

/**
 * The step after an interstitial that has no screen step of its own (code 4: HelpA's guide ad):
 * the ad interval of CloseAppsApp restarts from the moment the ad closed.
 */
public class AdCompleteAction implements Runnable {

    public final int code;

    public AdCompleteAction(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        DebugLog.debugLog("ad complete " + code);
        CloseAppsApp.instance.lastAdShownTime = System.currentTimeMillis();
    }
}
