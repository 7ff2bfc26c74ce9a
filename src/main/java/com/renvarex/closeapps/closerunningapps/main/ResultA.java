/*
 * Result screen shown after closing apps. prepareData reads the closed-app count from the
 * normal_info extra, and onEnter asks InterstitialManager to show an interstitial with a
 * BackPressedCallback bound to this activity. The static showRateDialog either shows a rating
 * dialog or reveals the ad container. Leaving with back preloads interstitial cache three once the
 * five-day threshold passes.
 */
package com.renvarex.closeapps.closerunningapps.main;

import app.databinding.ui.ResultBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import common.BackPressedCallback;

import listeners.DismissListener;
import listeners.PermissionClickListener;
import listeners.RateDialogDismissListener;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;
import app.ui.res.StringRes;

import ads.DebugLog;
import ads.InterstitialCacheThree;
import ads.InterstitialManager;

public class ResultA extends BaseA<ResultBinding> {
    /**
     * The count defaults to 0 when the launching intent lacks normal_info.
     */
    public int closedCount = 0;

    /**
     * Starts true and is read by showRateDialog to decide between the rating dialog and the ad
     * container.
     */
    public boolean shouldShowRate = true;

    @Override
    public final String getTitleText() {
        return getString(StringRes.main_close_apps);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_result;
    }

    @Override
    public final void prepareData() {
        closedCount = getIntent().getIntExtra("normal_info", 0);
    }

    @Override
    public final void onEnter() {
        InterstitialManager.getInstance().showInterstitial(this,
                new BackPressedCallback(this,
                        14));
    }

    @Override
    public final void onDataReady() {
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so the preload happens while the screen is already
        // closing.
        super.onBackPressed();
        if (InterstitialManager.isOlderThanDays(5))
            InterstitialCacheThree.getInstance().loadAd();
    }

    /**
     * The dialog is skipped entirely when the activity is finishing, because it would attach to a
     * dying window. The dialog is shown only while shouldShowRate holds and the stored
     * restore_times is below 2. Otherwise the ad card is made visible instead. The dismiss
     * listener is set after show and receives the activity.
     */
    public static void showRateDialog(ResultA activity) {
        if (!activity.isFinishing()) {
            int restoreTimes = DebugLog.prefs.getInt("restore_times");
            if (activity.shouldShowRate && restoreTimes < 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View rateView = LayoutInflater.from(activity).inflate(LayoutRes.dialog_rate_us_guide, null);
                builder.setView(rateView);
                final AlertDialog rateDialog = builder.create();
                rateDialog.show();
                rateDialog.setOnDismissListener(new RateDialogDismissListener(activity));

                rateView.findViewById(IdRes.im_rate_close).setOnClickListener(new DismissListener(rateDialog, 3));
                rateView.findViewById(IdRes.tv_w_rate).setOnClickListener(new PermissionClickListener(activity, rateDialog, 0));
                rateView.findViewById(IdRes.tv_w_com).setOnClickListener(new PermissionClickListener(activity, rateDialog, 1));
            } else {
                activity.binding.cvAdContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
