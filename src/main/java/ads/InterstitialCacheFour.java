/*
 * Slot number 3, logged on load and close; showInterstitial never draws from it.
 */
package ads;

/**
 * Interstitial cache four of InterstitialManager.
 */
public class InterstitialCacheFour extends InterstitialCache {

    InterstitialCacheFour() {
        super(3);
    }

    public static InterstitialCacheFour getInstance() {
        return InterstitialManager.getInstance().cacheFour;
    }
}
