package callbacks;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import ads.DebugLog;

/**
 * Ends an app-open show attempt: run() when the shown ad closes, complete() directly when there
 * was nothing to show.
 */
public class ShowCompleteHandler implements Runnable {

    /** The caller's code for this handler, for the log. */
    public final int code;

    public ShowCompleteHandler(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        DebugLog.debugLog("app-open show complete " + code);
        complete();
    }

    /**
     * No app-open ad is pending any more.
     */
    public static void complete() {
        CloseAppsApp.instance.openAdPending = false;
    }
}
