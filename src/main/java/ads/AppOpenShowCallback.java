package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import callbacks.ShowCompleteHandler;

/**
 * Follows one show of the app-open ad: while it is on screen the app's openAdPending is set; when
 * it closes, the manager drops it, the show is completed and the next ad is loaded.
 */
public class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;
    public final ShowCompleteHandler handler;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenManager manager, ShowCompleteHandler handler, Activity activity) {
        this.manager = manager;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        CloseAppsApp.instance.openAdPending = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        handler.run();
        manager.loadAd(activity);
    }
}
