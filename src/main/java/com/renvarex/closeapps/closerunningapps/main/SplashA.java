/*
 * Launch screen that runs timed startup steps and preloads an interstitial. onCreate applies
 * SplashStarter on API 31 and above, or BackPressedCallback below it, before super.onCreate.
 * onEnter schedules two SplashTask runnables and, after the two-day threshold, loads an ad into
 * InterstitialCacheFive for non-premium users and registers with the app-open manager. The static
 * openHelp and animateIn take the activity as an argument and perform the navigation and the logo
 * entrance.
 */
package com.renvarex.closeapps.closerunningapps.main;

import app.databinding.ui.SplashBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import common.BackPressedCallback;

import splash.SplashStarter;

import listeners.SplashAnimatorListener;
import listeners.SplashTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import app.ui.res.LayoutRes;

import ads.InterstitialCacheFive;
import ads.InterstitialCacheFour;
import ads.InterstitialLoadCallback;
import ads.InterstitialManager;

public class SplashA extends BaseA<SplashBinding> {

    @Override
    public final String getTitleText() {
        return null;
    }

    @Override
    public final Toolbar getToolbar() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_launcher;
    }

    @Override
    public final void onEnter() {
        // SplashTask mode 1 runs after 1.2 s on the logo view and mode 0 after 6.5 s on a Handler.
        // The two modes choose different behaviour inside SplashTask.
        new Handler().postDelayed(new SplashTask(this, 0), 6500L);
        binding.imLogo.postDelayed(new SplashTask(this, 1), 1200L);
        if (InterstitialManager.isOlderThanDays(2)) {
            InterstitialCacheFive cacheFive = InterstitialCacheFive.getInstance();
            try {
                // The ad is requested only when no ad is already cached and the user is not
                // premium. Any exception clears the cache and falls back to loading cache four.
                if (!BillingChecker.getInstance(CloseAppsApp.instance).isPremium() && cacheFive.interstitialAd == null) {
                    AdRequest request = new AdRequest.Builder().build();
                    // InterstitialLoadCallback receives cacheFive so that the loaded ad is
                    // delivered to that cache.
                    InterstitialAd.load(CloseAppsApp.instance, "ca-app-pub-0000000000000000/0000000000", request,
                            new InterstitialLoadCallback(cacheFive, 4));
                }
            } catch (Exception e) {
                cacheFive.interstitialAd = null;
                InterstitialCacheFour.getInstance().loadAd();
                Log.e("ADError", Log.getStackTraceString(e));
            }
            // Registration sits outside the try, so it happens even when the ad load fails.
            CloseAppsApp.instance.appOpenManager.register(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31 ? new SplashStarter(this) : new BackPressedCallback(this)).apply();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void prepareData() {

    }

    @Override
    public final void onDataReady() {

    }

    public static void openHelp(SplashA activity) {
        // Hides the progress wheel, opens HelpA with showGuideAd set, and finishes the splash so
        // that back does not return to it.
        activity.binding.progressWheel.setVisibility(View.INVISIBLE);
        final Intent intent = new Intent(activity, HelpA.class);
        intent.putExtra("showGuideAd", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Moves the view up 100 px into place while fading it in over 1.5 s. The listener is added
     * before start so it receives every animation callback.
     */
    public static void animateIn(SplashA activity, View view, SplashAnimatorListener animatorListener) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator flyIn = ObjectAnimator.ofFloat(view, "translationY", 100f, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animations = new AnimatorSet();
        animations.playTogether(flyIn, fadeIn);
        animations.addListener(animatorListener);
        animations.setDuration(1500);
        animations.start();
    }
}
