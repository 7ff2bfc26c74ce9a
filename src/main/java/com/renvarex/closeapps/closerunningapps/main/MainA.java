/*
 * Home screen that shows the device's used and total RAM, offers an upgrade dialog and routes
 * toolbar menu actions. On each resume it reads memory through ActivityManager, writes
 * "used/total" and a percentage into two labels, and animates both in. onEnter resets the app-wide
 * ad timing state and, once InterstitialManager.isOlderThanDays passes its thresholds, preloads
 * interstitial caches and may show the upgrade dialog. onCreateOptionsMenu stores the menu in the
 * menu field, and onResume later uses it to show or hide the pro and support items. Menu clicks
 * open the upgrade dialog, a mail app, help, a rating dialog or a browser page.
 */
package com.renvarex.closeapps.closerunningapps.main;

import app.databinding.ui.RamBinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import listeners.DismissListener;
import listeners.HomeDialogClickListener;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.renvarex.closeapps.closerunningapps.CloseAppsApp;
import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;

import storage.Prefs;

import androidx.core.text.BidiFormatter;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;
import app.ui.res.MenuRes;
import app.ui.res.StringRes;

import ads.DebugLog;
import ads.InterstitialCacheOne;
import ads.InterstitialCacheThree;
import ads.InterstitialManager;

/**
 * The reward callback at the end is empty, so an earned reward has no effect on this screen.
 */
public class MainA extends BaseA<RamBinding> implements OnUserEarnedRewardListener {
    /**
     * Set in onCreateOptionsMenu and read by onResume to toggle items, so it stays null until the
     * menu has been created.
     */
    public Menu menu;

    @Override
    public final String getTitleText() {
        return getString(StringRes.app_name);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_home;
    }

    @Override
    public final void prepareData() {

    }

    @Override
    public final void onDataReady() {

    }

    @Override
    public final void onEnter() {
        // Clears the pending app-open flag and records now as the last ad time, so interval checks
        // elsewhere count from entering the home screen.
        CloseAppsApp.instance.openAdPending = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        CloseAppsApp.instance.lastAdShownTime = System.currentTimeMillis();
        InterstitialManager.getInstance().readyToShow = true;

        // Cache three is preloaded only after the five-day threshold, later than the two-day
        // threshold that gates the upgrade prompt.
        if (InterstitialManager.isOlderThanDays(5))
            InterstitialCacheThree.getInstance().loadAd();
        if (InterstitialManager.isOlderThanDays(2)) {
            Prefs preferenceManager = DebugLog.prefs;
            // The stored pro_num counter caps the automatic prompt: it is incremented before
            // showing, so 0 becomes 1 and shows, 1 becomes 2 and shows, and at 2 nothing happens.
            if (preferenceManager.getInt("pro_num") < 2) {
                // isReady is checked first so that a false isPremium reflects a real billing
                // answer rather than an unfinished connection.
                if (BillingChecker.getInstance(getApplication()).isReady() && !BillingChecker.getInstance(getApplication()).isPremium()) {
                    preferenceManager.putInt(preferenceManager.getInt("pro_num") + 1, "pro_num");
                    showProDialog();
                }
            }
        }
        if (InterstitialManager.isOlderThanDays(5)) {
            InterstitialCacheOne.getInstance().loadAd();
        }
    }

    /**
     * Builds and shows the dialog before filling in its views. The premium price is the main price
     * and the pro price appears struck through in parentheses. Missing product details give an
     * empty price or "()". Any exception is printed and the dialog is left as it is.
     */
    public final void showProDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(LayoutRes.dialog_pro, null);

            builder.setView(dialogView);
            final AlertDialog proDialog = builder.create();
            proDialog.show();

            TextView priceTextView = dialogView.findViewById(IdRes.tv_price);
            TextView priceHighTextView = dialogView.findViewById(IdRes.tv_price_high);
            priceHighTextView.getPaint().setFlags(TextPaint.STRIKE_THRU_TEXT_FLAG);

            ProductDetails premiumDetails = BillingChecker.getInstance(getApplication()).productDetails.get(BillingChecker.PREMIUM_ID);
            priceTextView.setText(premiumDetails != null ? premiumDetails.getOneTimePurchaseOfferDetails().getFormattedPrice() : "");

            ProductDetails proDetails = BillingChecker.getInstance(getApplication()).productDetails.get(BillingChecker.PRO_ID);
            priceHighTextView.setText(
                    new StringBuilder()
                            .append("(")
                            .append(proDetails != null ? proDetails.getOneTimePurchaseOfferDetails().getFormattedPrice() : "")
                            .append(")")
                            .toString()
            );

            // Both the upgrade button and the close icon receive the dialog so that their
            // listeners can dismiss it.
            dialogView.findViewById(IdRes.btn_upgrade).setOnClickListener(new HomeDialogClickListener(this, proDialog, 2));
            dialogView.findViewById(IdRes.im_close).setOnClickListener(new DismissListener(proDialog, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // [0] is the used memory, [1] the total memory
            long[] memoryInfo = {0L, 0L};
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            memoryInfo[1] = info.totalMem;
            // Used memory is derived as total minus available, for example 8 GB total and 3 GB
            // available gives 5 GB used.
            memoryInfo[0] = info.totalMem - info.availMem;
            String usedText = Formatter.formatShortFileSize(this, memoryInfo[0]);
            String totalText = Formatter.formatShortFileSize(this, memoryInfo[1]);
            // Each size is wrapped by BidiFormatter so that the "used/total" text keeps its order
            // in right-to-left locales.
            binding.tvRamValue.setText((usedText == null ? null : BidiFormatter.getInstance().unicodeWrap(usedText).toString()) + "/"
                    + (totalText == null ? null : BidiFormatter.getInstance().unicodeWrap(totalText).toString()));
            // A zero total yields 0 instead of a division by zero. The int cast truncates, so a
            // ratio of 0.625 shows as "62".
            float usedRatio = memoryInfo[1] == 0L ? 0.0f : (float) memoryInfo[0] / memoryInfo[1];
            binding.tvRamPercent.setText(
                    ((int) (usedRatio * 100.0f)) + "");
            // The percentage rises into place from below and the value drops in from above, both
            // over 800 ms.
            animateRiseIn(binding.tvRamPercent);
            animateDropIn(binding.tvRamValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The pro item is hidden for premium users, and for free users until the two-day
            // threshold passes. The catch also covers the case where menu has not been set yet.
            if (BillingChecker.getInstance(getApplication()).isPremium()) {
                menu.findItem(IdRes.menu_pro).setVisible(false);
            } else {
                if (!InterstitialManager.isOlderThanDays(2))
                    menu.findItem(IdRes.menu_pro).setVisible(false);
            }
            if (BillingChecker.getInstance(getApplication()).isPremium() && InterstitialManager.isOlderThanDays(2)) {
                menu.findItem(IdRes.menu_vip_support).setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The reference is kept before inflating so that onResume can reach the same menu later.
        this.menu = menu;
        getMenuInflater().inflate(MenuRes.toolbar_home, menu);
        try {
            // The pro item is made visible only once billing is ready, the user is not premium and
            // the two-day threshold has passed. Otherwise it keeps its visibility from the menu
            // resource.
            if (BillingChecker.getInstance(getApplication()).isReady() && !BillingChecker.getInstance(getApplication()).isPremium()) {
                if (InterstitialManager.isOlderThanDays(2))
                    menu.findItem(IdRes.menu_pro).setVisible(true);
            }
            if (BillingChecker.getInstance(getApplication()).isPremium() && InterstitialManager.isOlderThanDays(2)) {
                menu.findItem(IdRes.menu_vip_support).setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == IdRes.menu_pro) {
            this.showProDialog();
            return true;
        }
        if (item.getItemId() == IdRes.menu_vip_support) {
            try {
                // A failure to start the mail app is caught, so a device without a mail client
                // does not crash.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_SUBJECT, "App Killer");
                intent.putExtra(Intent.EXTRA_TEXT, "Feedback: ");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        if (item.getItemId() == IdRes.menu_help) {
            Intent intent = new Intent(this, HelpA.class);
            // The same showGuideAd extra is passed to HelpA as in SplashA.openHelp.
            intent.putExtra("showGuideAd", true);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == IdRes.menu_rate_us) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(LayoutRes.dialog_rate_us_guide, null);

            builder.setView(dialogView);
            final AlertDialog rateDialog = builder.create();
            rateDialog.show();

            // The close icon and the two text choices each get a listener holding the dialog, with
            // a different int argument per choice.
            dialogView.findViewById(IdRes.im_rate_close).setOnClickListener(new DismissListener(rateDialog, 1));
            dialogView.findViewById(IdRes.tv_w_rate).setOnClickListener(new HomeDialogClickListener(this, rateDialog, 0));
            dialogView.findViewById(IdRes.tv_w_com).setOnClickListener(new HomeDialogClickListener(this, rateDialog, 1));
            return true;
        }

        if (item.getItemId() == IdRes.menu_privacy_police) {
            try {
                // Starting the browser is wrapped in a try, so a missing viewer only prints a
                // stack trace.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy.example/privacypolicy.html"));

                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Each of these View-taking handlers starts one screen, and only the close-apps screen
     * receives an extra flag.
     */
    public void onAppManagerClick(View view) {
        startActivity(new Intent(this, AppManagerA.class));
    }

    public void onWhiteListClick(View view) {
        startActivity(new Intent(this, WhiteListA.class));
    }

    public void onCloseAppsClick(View view) {
        Intent intent = new Intent(this, CloseRunningAppsA.class);
        intent.putExtra("showMainInter", true);
        startActivity(intent);
    }

    /**
     * Slides the view from 30 px above its position to rest while fading alpha from 0 to 1. It
     * first forces the view visible, so it works on hidden views.
     */
    public static void animateDropIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator flyIn = ObjectAnimator.ofFloat(view, "translationY", -30f, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animations = new AnimatorSet();
        animations.playTogether(flyIn, fadeIn);
        animations.setDuration(800);
        animations.start();
    }

    /**
     * Works the same as animateDropIn but starts 30 px below the resting position.
     */
    public static void animateRiseIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator flyIn = ObjectAnimator.ofFloat(view, "translationY", 30f, 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet animations = new AnimatorSet();
        animations.playTogether(flyIn, fadeIn);
        animations.setDuration(800);
        animations.start();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }
}
