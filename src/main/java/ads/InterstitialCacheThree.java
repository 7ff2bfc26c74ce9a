/*
 * Slot number 2, the first cache showInterstitial tries; getInstance returns the current manager's
 * field.
 */
package ads;

/**
 * Interstitial cache three of InterstitialManager.
 */
public class InterstitialCacheThree extends InterstitialCache {

    InterstitialCacheThree() {
        super(2);
    }

    public static InterstitialCacheThree getInstance() {
        return InterstitialManager.getInstance().cacheThree;
    }
}
