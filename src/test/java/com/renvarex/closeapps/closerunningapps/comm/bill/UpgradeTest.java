/*
 * Checks the pro upgrade dialog and what a premium purchase does to ads. AdsTest.home opens the
 * home screen, whose latest dialog is the pro offer, and AdsTest.idle lets pending billing and ad
 * work run.
 */
package com.renvarex.closeapps.closerunningapps.comm.bill;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.renvarex.closeapps.closerunningapps.main.AppManagerA;
import com.renvarex.closeapps.closerunningapps.main.MainA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdsTest;
import ads.InterstitialCacheThree;
import ads.InterstitialManager;
import app.ui.res.IdRes;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void proDialogShowsBothPricesAndAPurchaseAttemptStaysUnpaid() {
        MainA home = AdsTest.home();
        Dialog pro = ShadowDialog.getLatestDialog();
        // The dialog shows the current price and, in parentheses, the higher price.
        assertEquals("$2.99", ((TextView) pro.findViewById(IdRes.tv_price)).getText().toString());
        assertEquals("($5.99)", ((TextView) pro.findViewById(IdRes.tv_price_high)).getText().toString());
        // Tapping upgrade closes the dialog but records no purchase: after idling the user is
        // still not premium and an interstitial is still ready.
        pro.findViewById(IdRes.btn_upgrade).performClick();
        assertFalse(pro.isShowing());
        AdsTest.idle();
        assertFalse(BillingChecker.getInstance(home).isPremium());
        assertTrue(InterstitialManager.isInterstitialReady());
    }

    @Test
    public void onlyTheTestsPurchaseMakesAPremiumUserWhoSeesNoAd() {
        MainA home = AdsTest.home();
        assertFalse(BillingChecker.getInstance(home).isPremium());
        // After idling, a test purchase of "close_apps_premium" is enough to make BillingChecker
        // report premium.
        BillingClient.addTestPurchase("close_apps_premium");
        AdsTest.idle();
        assertTrue(BillingChecker.getInstance(home).isPremium());
        assertTrue(InterstitialCacheThree.getInstance().isLoaded());
        // The cached interstitial stays loaded, but the manager reports none ready for a premium
        // user, so back on AppManagerA finishes the screen at once.
        assertFalse(InterstitialManager.isInterstitialReady());
        AppManagerA screen = Robolectric.buildActivity(AppManagerA.class).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
