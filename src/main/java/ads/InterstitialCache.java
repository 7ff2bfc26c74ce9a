package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import adconfig.AdConfigStore;

/**
 * One slot for a loaded interstitial and the callback to run when it closes. The five
 * InterstitialCache classes are the slots InterstitialManager holds.
 */
public class InterstitialCache {

    /** The loaded ad, or null; cleared when the ad closes. */
    public InterstitialAd interstitialAd;
    /** Run when the ad shown from this slot closes. */
    public PendingCallback callback;

    boolean isLoading;
    /** The slot's number, 0 for cache one to 4 for cache five. */
    final int kind;

    InterstitialCache(int kind) {
        this.kind = kind;
    }

    /**
     * Requests an ad from the "result_key" unit unless one is loaded or loading, or the user is
     * premium.
     */
    public void loadAd() {
        if (interstitialAd != null || isLoading
                || BillingChecker.getInstance(CloseAppsApp.instance).isPremium()) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(CloseAppsApp.instance, AdConfigStore.INSTANCE.adUnitId("result_key"),
                new AdRequest.Builder().build(), new InterstitialLoadCallback(this, kind));
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }
}
