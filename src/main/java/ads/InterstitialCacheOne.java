/*
 * Slot number 0, the last cache showInterstitial tries; getInstance returns the current manager's
 * field.
 */
package ads;

/**
 * Interstitial cache one of InterstitialManager.
 */
public class InterstitialCacheOne extends InterstitialCache {

    InterstitialCacheOne() {
        super(0);
    }

    public static InterstitialCacheOne getInstance() {
        return InterstitialManager.getInstance().cacheOne;
    }
}
