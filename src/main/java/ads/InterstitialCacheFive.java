/*
 * Slot number 4, logged on load and close; showInterstitial never draws from this cache.
 */
package ads;

/**
 * Interstitial cache five of InterstitialManager.
 */
public class InterstitialCacheFive extends InterstitialCache {

    InterstitialCacheFive() {
        super(4);
    }

    public static InterstitialCacheFive getInstance() {
        return InterstitialManager.getInstance().cacheFive;
    }
}
