/*
 * Sets up process-wide state when the app starts and tries to show an app-open ad each time the
 * whole process comes to the foreground. onCreate stores the instance statically, registers with
 * the process lifecycle and an activity tracker, gives AdConfigStore its ad unit list before
 * starting the ads SDK, and creates an empty AppOpenManager. onMoveToForeground then reads
 * adsPaused, currentActivity and lastAdShownTime to reload a cached interstitial, skip, or show or
 * load the app-open ad. By the time it passes the splash and help checks, currentActivity must be
 * non-null, because its class name is read there.
 */
package com.renvarex.closeapps.closerunningapps;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;
import com.renvarex.closeapps.closerunningapps.main.HelpA;
import com.renvarex.closeapps.closerunningapps.main.MainA;
import com.renvarex.closeapps.closerunningapps.main.SplashA;

import adconfig.AdConfigStore;
import adconfig.AdInitListener;
import adconfig.AdUnitConfig;

import callbacks.ShowCompleteHandler;

import java.util.ArrayList;

import ads.AppOpenManager;
import ads.AppOpenShowCallback;
import ads.InterstitialCacheOne;
import ads.InterstitialManager;

public class CloseAppsApp extends MultiDexApplication implements LifecycleObserver {

    /**
     * Static handle assigned in onCreate; the accessibility service reaches the application
     * context through it.
     */
    public static CloseAppsApp instance;
    /**
     * Read by onMoveToForeground to choose the ad path and to host the ad; this class itself never
     * assigns it.
     */
    public Activity currentActivity;
    public AppOpenManager appOpenManager;
    /**
     * When true, onMoveToForeground returns at once, so neither the interstitial reload nor the
     * app-open attempt runs.
     */
    public boolean adsPaused = false;
    /** True while an app-open ad is on screen; MainA clears it on entry. */
    public boolean openAdPending;
    /**
     * Epoch millis of the last app-open attempt; it starts at 0, so the first foreground event
     * passes the interval check.
     */
    public long lastAdShownTime;

    /**
     * True only when more than 15 000 ms have passed; exactly 15 000 still counts as too soon.
     * Example: a stamp of 100 000 checked at 115 001 gives 15 001 > 15 000, so true.
     */
    public final boolean isAdIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastAdShownTime) > 15000L;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        // A WebView is constructed once; any exception is printed and startup goes on.
        try {
            new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InterstitialManager.getInstance();
        // Both entries, keyed result_key and result_fill_key, are stored in AdConfigStore before
        // MobileAds.initialize, so the init listener gets a store that already holds them.
        ArrayList<AdUnitConfig> adUnits = new ArrayList<>();
        AdUnitConfig resultConfig = new AdUnitConfig();
        resultConfig.key = "result_key";
        if (!TextUtils.isEmpty("ca-app-pub-0000000000000000/0000000000")) {
            resultConfig.adUnitId = "ca-app-pub-0000000000000000/0000000000";
        }
        adUnits.add(resultConfig);
        AdUnitConfig resultFillConfig = new AdUnitConfig();
        resultFillConfig.key = "result_fill_key";
        if (!TextUtils.isEmpty("ca-app-pub-0000000000000000/0000000001")) {
            resultFillConfig.adUnitId = "ca-app-pub-0000000000000000/0000000001";
        }
        adUnits.add(resultFillConfig);
        AdConfigStore store = AdConfigStore.INSTANCE;
        store.adUnits = adUnits;
        MobileAds.initialize(this, new AdInitListener(store));
        // The manager starts with no ad, not loading, not showing and a zero load time, so the
        // first foreground event takes the load path.
        AppOpenManager manager = new AppOpenManager();
        manager.appOpenAd = null;
        manager.isLoadingAd = false;
        manager.isShowingAd = false;
        manager.loadTime = 0L;
        appOpenManager = manager;
        BillingChecker.init(this);
    }

    /**
     * Invoked through CloseAppsApp_LifecycleAdapter on the process-wide ON_START event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (adsPaused) {
            return;
        }
        // On the main screen an interstitial is reloaded when InterstitialManager reports an age
        // over 5 days; this runs even if the app-open ad is skipped below.
        if (currentActivity instanceof MainA) {
            if (InterstitialManager.isOlderThanDays(5))
                InterstitialCacheOne.getInstance().loadAd();
        }

        if (currentActivity instanceof SplashA
                || currentActivity instanceof HelpA) {
            return;
        }

        // Activities whose local class name contains AdActivity are skipped as well.
        if (currentActivity.getLocalClassName().contains("AdActivity"))
            return;
        if (!isAdIntervalElapsed())
            return;

        // The stamp is set before the attempt, so even a miss that only starts a load opens a new
        // 15 s window.
        CloseAppsApp.instance.lastAdShownTime = System.currentTimeMillis();
        AppOpenManager manager = appOpenManager;
        Activity activity = currentActivity;
        ShowCompleteHandler handler = new ShowCompleteHandler(1);
        // Nothing happens while an ad is showing. With no cached ad, the handler is completed and
        // a load starts for a later event. With one, the callback is attached before show, and
        // isShowingAd is set so a second ON_START during the show does nothing.
        if (!manager.isShowingAd) {
            try {
                if (!manager.isAdAvailable()) {
                    ShowCompleteHandler.complete();
                    manager.loadAd(activity);
                } else {
                    manager.appOpenAd.setFullScreenContentCallback(new AppOpenShowCallback(manager, handler, activity));
                    manager.isShowingAd = true;
                    manager.appOpenAd.show(activity);
                }
            } catch (Exception e) {
                // A failed show is printed and the handler is completed, the same as the no-ad
                // path.
                e.printStackTrace();
                ShowCompleteHandler.complete();
            }
        }
    }
}
