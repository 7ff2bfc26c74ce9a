package ads;

import android.app.Activity;
import android.app.Application;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import storage.Prefs;

/**
 * Holds the five interstitial caches and decides when one may show: the screens' caches three,
 * two and one (in that order) after a screen has set readyToShow, never for a premium user.
 */
public class InterstitialManager {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static InterstitialManager instance;

    /**
     * Set by the screens when the user leaves one or reaches home; cleared when an interstitial
     * shows, so two never follow each other without a screen in between.
     */
    public boolean readyToShow;

    final Application app;
    final InterstitialCacheOne cacheOne = new InterstitialCacheOne();
    final InterstitialCacheTwo cacheTwo = new InterstitialCacheTwo();
    final InterstitialCacheThree cacheThree = new InterstitialCacheThree();
    final InterstitialCacheFour cacheFour = new InterstitialCacheFour();
    final InterstitialCacheFive cacheFive = new InterstitialCacheFive();

    public InterstitialManager() {
        app = CloseAppsApp.instance;
    }

    /**
     * The manager of the running application (one per application object).
     */
    public static InterstitialManager getInstance() {
        if (instance == null || instance.app != CloseAppsApp.instance) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * True when at least days days have passed since the first run. The first call stores now as
     * the first-run time ("first_run_time" in Prefs).
     */
    public static boolean isOlderThanDays(int days) {
        Prefs prefs = DebugLog.prefs;
        long firstRunTime = prefs.getLong("first_run_time");
        long now = System.currentTimeMillis();
        if (firstRunTime == 0L) {
            firstRunTime = now;
            prefs.putLong(firstRunTime, "first_run_time");
        }
        return now - firstRunTime >= days * DAY_MS;
    }

    /**
     * True when readyToShow is set, the user is not premium and a screen cache holds an ad.
     */
    public static boolean isInterstitialReady() {
        InterstitialManager manager = getInstance();
        return manager.readyToShow
                && !BillingChecker.getInstance(CloseAppsApp.instance).isPremium()
                && manager.loadedCache() != null;
    }

    /**
     * Shows the first loaded screen interstitial and runs callback once it closes; with no ad
     * ready, runs callback at once.
     */
    public void showInterstitial(Activity activity, Runnable callback) {
        InterstitialCache cache = isInterstitialReady() ? loadedCache() : null;
        if (cache == null) {
            callback.run();
            return;
        }
        readyToShow = false;
        cache.callback = new PendingCallback(callback, cache.kind);
        cache.interstitialAd.show(activity);
    }

    private InterstitialCache loadedCache() {
        for (InterstitialCache cache : new InterstitialCache[] {cacheThree, cacheTwo, cacheOne}) {
            if (cache.isLoaded()) {
                return cache;
            }
        }
        return null;
    }
}
