/*
 * Robolectric tests of the ad flow: an interstitial before a screen closes, the result screen's
 * interstitial before its count, the app-open ad on return to the foreground, and the first-run
 * day gates with a 15-second interval between ads. home() sets up a ten-day-old user and runs the
 * main looper, so ad and billing callbacks and cache loads complete before the checks. Each step
 * that depends on an ad closing or loading happens only when idle() drains the looper.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.main.AppManagerA;
import com.renvarex.closeapps.closerunningapps.main.MainA;
import com.renvarex.closeapps.closerunningapps.main.ResultA;
import com.renvarex.closeapps.closerunningapps.main.SplashA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Milliseconds in one day: 86,400,000.
     */
    public static final long DAY = 24L * 3600 * 1000;

    public static void idle() {
        // Runs every task posted to the main looper. Ad callbacks and the steps queued after ads
        // advance only here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home for a user of ten days, once ads and billing have answered; its entry loads caches. */
    public static MainA home() {
        // First run is set ten days back, so the user is past the two- and three-day gates.
        DebugLog.prefs.putLong(System.currentTimeMillis() - 10 * DAY, "first_run_time");
        idle();
        MainA home = Robolectric.buildActivity(MainA.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void backFromAScreenShowsAnInterstitialThenRunsItsStep() {
        home();
        assertTrue(InterstitialCacheThree.getInstance().isLoaded());
        AppManagerA screen = Robolectric.buildActivity(AppManagerA.class).setup().get();
        // A back press does not finish the screen at once: the interstitial from cache three is
        // shown first. The screen finishes only after idling, when its step runs.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // no second ad while this one is on screen, though cache one holds one
        assertFalse(InterstitialManager.isInterstitialReady());
        idle();
        assertTrue(screen.isFinishing());
        assertFalse(InterstitialCacheThree.getInstance().isLoaded());
    }

    @Test
    public void resultEntryShowsAnInterstitialBeforeTheCount() {
        home();
        ResultA result = Robolectric.buildActivity(ResultA.class,
                new Intent().putExtra("normal_info", 7)).create().get();
        // Before idling, the count is not yet shown, because it is set by the step that runs after
        // the interstitial (BackPressedCallback code 14).
        assertNotEquals("7", result.binding.tvAppNum.getText().toString());
        idle();
        assertEquals("7", result.binding.tvAppNum.getText().toString());
        assertFalse(InterstitialCacheThree.getInstance().isLoaded());
    }

    @Test
    public void appOpenAdOnForegroundButNotOverSplashNorWhileShowing() {
        MainA home = home();
        CloseAppsApp app = CloseAppsApp.instance;
        AppOpenManager manager = app.appOpenManager;
        LifecycleRegistry process = new LifecycleRegistry(home);
        process.addObserver(app);
        // home was entered just now: within 15 s no ad is shown or loaded
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        assertNull(manager.appOpenAd);
        // Moves the last ad time back 15001 ms, just past the 15-second gate, so the next
        // foreground loads an app-open ad.
        app.lastAdShownTime -= 15001;
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);

        // While an ad is marked as showing, a foreground event leaves the same ad in place.
        manager.isShowingAd = true;
        app.lastAdShownTime = 0;
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        assertSame(ad, manager.appOpenAd);
        manager.isShowingAd = false;

        // With a splash activity set up, a foreground event again leaves the ad unshown and
        // unchanged.
        Robolectric.buildActivity(SplashA.class).setup();
        app.lastAdShownTime = 0;
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        assertSame(ad, manager.appOpenAd);

        // With home current and the time gate cleared, the ad shows at once (isShowingAd is true
        // before idling). After idling it is dismissed and a new ad has been loaded in its place.
        app.currentActivity = home;
        app.lastAdShownTime = 0;
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(manager.isShowingAd);
        idle();
        assertFalse(manager.isShowingAd);
        assertNotSame(ad, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void dayGatesAndTheFifteenSecondInterval() {
        // first_run_time is already stored and is recent, so the user is not older than two days.
        assertFalse(InterstitialManager.isOlderThanDays(2));
        assertTrue(DebugLog.prefs.getLong("first_run_time") > 0);
        long now = System.currentTimeMillis();
        // Three days less one minute: older than two days but not older than three.
        DebugLog.prefs.putLong(now - 3 * DAY + 60000, "first_run_time");
        assertTrue(InterstitialManager.isOlderThanDays(2));
        assertFalse(InterstitialManager.isOlderThanDays(3));

        // Exactly three days passes the gate. The interval then decides: with the last ad 10 s
        // ago, inside 15 s, cache one is left unloaded, and at 20 s it ends up loaded.
        DebugLog.prefs.putLong(now - 3 * DAY, "first_run_time");
        idle();
        CloseAppsApp app = CloseAppsApp.instance;
        AppManagerA screen = Robolectric.buildActivity(AppManagerA.class).setup().get();
        app.lastAdShownTime = System.currentTimeMillis() - 10000;
        screen.onBackPressed();
        idle();
        assertFalse(InterstitialCacheOne.getInstance().isLoaded());
        screen = Robolectric.buildActivity(AppManagerA.class).setup().get();
        app.lastAdShownTime = System.currentTimeMillis() - 20000;
        screen.onBackPressed();
        idle();
        assertTrue(InterstitialCacheOne.getInstance().isLoaded());
    }
}
