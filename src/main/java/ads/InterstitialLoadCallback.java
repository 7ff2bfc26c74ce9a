package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Puts a loaded interstitial into its cache. When that ad closes, the cache lets go of it and
 * runs the callback stored on the cache at that time.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialCache cache;
    /** The cache's number, 0 for cache one to 4 for cache five. */
    public final int kind;

    public InterstitialLoadCallback(InterstitialCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        cache.isLoading = false;
        cache.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                cache.interstitialAd = null;
                PendingCallback callback = cache.callback;
                cache.callback = null;
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        DebugLog.debugLog("interstitial loaded into cache " + kind);
    }
}
