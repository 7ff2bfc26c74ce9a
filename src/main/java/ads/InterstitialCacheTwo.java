/*
 * Slot number 1, tried after cache three and before cache one when an interstitial shows.
 */
package ads;

/**
 * Interstitial cache two of InterstitialManager.
 */
public class InterstitialCacheTwo extends InterstitialCache {

    InterstitialCacheTwo() {
        super(1);
    }

    public static InterstitialCacheTwo getInstance() {
        return InterstitialManager.getInstance().cacheTwo;
    }
}
