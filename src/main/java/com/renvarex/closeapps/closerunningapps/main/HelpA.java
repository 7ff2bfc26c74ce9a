/*
 * Shows the how-it-works screen and, when the starting intent asks for it, tries to show a guide
 * interstitial from one of two caches. prepareData overwrites showGuideAd with the "showGuideAd"
 * extra before onEnter reads it, so the ad is tried only when the caller passes true,
 * isOlderThanDays(2) holds and the user is not premium. The start button opens MainA and finishes
 * this screen; back finishes it and marks the interstitial manager ready to show.
 */
package com.renvarex.closeapps.closerunningapps.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import actions.AdCompleteAction;

import ads.InterstitialCacheFive;
import ads.InterstitialCacheFour;
import ads.InterstitialManager;
import ads.PendingCallback;

import app.databinding.ui.StartPageBinding;

import app.ui.res.LayoutRes;
import app.ui.res.StringRes;

public class HelpA extends BaseA<StartPageBinding> {

    /**
     * The true default never reaches onEnter; prepareData replaces it, with false when the extra
     * is missing.
     */
    public boolean showGuideAd = true;

    @Override
    public final String getTitleText() {
        return getString(StringRes.how_to_work);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_help_intro;
    }

    @Override
    public final void onEnter() {
        if (showGuideAd) {
            if (InterstitialManager.isOlderThanDays(2)) {
                AdCompleteAction action = new AdCompleteAction(4);
                // Shows the first cached interstitial, or runs the callback directly when none is loaded
                if (!BillingChecker.getInstance(CloseAppsApp.instance).isPremium()) {
                    // Cache four wins when both hold an ad; when neither does, nothing is shown
                    // and the AdCompleteAction is never run.
                    if (InterstitialCacheFour.getInstance().interstitialAd != null) {
                        InterstitialCacheFour cache = InterstitialCacheFour.getInstance();
                        // The callback is stored on the cache before show, with a different number
                        // per cache, 5 here and 6 for cache five.
                        PendingCallback callback = cache.callback = new PendingCallback(action, 5);
                        InterstitialAd ad = cache.interstitialAd;
                        if (ad != null) {
                            ad.show(this);
                        } else {
                            callback.invoke();
                        }
                    } else if (InterstitialCacheFive.getInstance().interstitialAd != null) {
                        InterstitialCacheFive cache = InterstitialCacheFive.getInstance();
                        PendingCallback callback = cache.callback = new PendingCallback(action, 6);
                        InterstitialAd ad = cache.interstitialAd;
                        if (ad != null) {
                            ad.show(this);
                        } else {
                            callback.invoke();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void prepareData() {
        showGuideAd = getIntent().getBooleanExtra("showGuideAd", false);
    }

    @Override
    public final void onDataReady() {

    }

    public void onStartClick(View v) {
        Intent intent = new Intent(this, MainA.class);
        startActivity(intent);
        // finish keeps this screen off the back stack, so going back from MainA does not return
        // here.
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Set after the screen finishes; no interstitial is tried on the way out.
        InterstitialManager.getInstance().readyToShow = true;
    }
}
