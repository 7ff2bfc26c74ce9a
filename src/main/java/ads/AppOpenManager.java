package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import adconfig.AdConfigStore;

/**
 * The app-open ad shown when the app comes back to the foreground (CloseAppsApp.onMoveToForeground).
 */
public class AppOpenManager {

    private static final long MAX_AGE_MS = 4L * 60 * 60 * 1000;

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;
    /** Wall-clock milliseconds when appOpenAd loaded. */
    public long loadTime;

    /**
     * True when an ad is loaded, loaded less than 4 hours ago, and the user is not premium.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null
                && System.currentTimeMillis() - loadTime < MAX_AGE_MS
                && !BillingChecker.getInstance(CloseAppsApp.instance).isPremium();
    }

    /**
     * Requests an ad from the "result_fill_key" unit unless one is available or loading, or the
     * user is premium.
     */
    public void loadAd(Context context) {
        if (isLoadingAd || isAdAvailable() || BillingChecker.getInstance(CloseAppsApp.instance).isPremium()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, AdConfigStore.INSTANCE.adUnitId("result_fill_key"), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = System.currentTimeMillis();
                    }
                });
    }

    /**
     * Called from the splash screen: starts loading the ad that the next return to the foreground
     * shows.
     */
    public void register(Activity activity) {
        loadAd(activity);
    }
}
