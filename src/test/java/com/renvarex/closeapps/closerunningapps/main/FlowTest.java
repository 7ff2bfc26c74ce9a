/*
 * Drives the app's start, intro, home and result activities under Robolectric and checks what each
 * one shows and which screen it opens next. Time never passes on its own: the main looper is
 * advanced by hand, so delayed steps run only when a test moves it. Each started intent is read
 * off the shadow's list through next(). The result test reads and writes the rate counter in
 * DebugLog.prefs, and its second activity depends on the value written there.
 */
package com.renvarex.closeapps.closerunningapps.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.DebugLog;
import app.ui.res.IdRes;
import app.ui.res.StyleIds;

/** Start, intro, home, home menu and result screens, as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Takes the next started intent that has not yet been read, or null when there is none, so
     * asserting null after a read shows that no further start happened.
     */
    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void splashLeavesStartingThemeAnimatesAndOpensHelpOnce() {
        SplashA splash = Robolectric.buildActivity(SplashA.class).setup().get();
        // After setup the splash has already switched to the regular AppTheme.
        assertEquals(StyleIds.AppTheme, splash.getThemeResId());
        // Six seconds of queued work brings the tip fully in, but the help screen has not started
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(View.VISIBLE, splash.binding.tvAppTip.getVisibility());
        assertEquals(1f, splash.binding.tvAppTip.getAlpha(), 0f);
        assertNull(next(splash));
        // Five more seconds (eleven in all) bring the single start of the help screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent help = next(splash);
        assertEquals(HelpA.class.getName(), help.getComponent().getClassName());
        // When opened from the splash, the help screen is told to show its guide ad.
        assertTrue(help.getBooleanExtra("showGuideAd", false));
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void helpStartOpensHomeAndFinishes() {
        HelpA help = Robolectric.buildActivity(HelpA.class).setup().get();
        // The handler ignores its view, so null is enough.
        help.onStartClick(null);
        assertEquals(MainA.class.getName(), next(help).getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void homeShowsRamAndOpensTheThreeScreens() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is 4.0e9 - 1.5e9 = 2.5e9 bytes, shown as "2.5 GB/4.0 GB" in units of 10^9,
        // and 2.5/4.0 = 62.5% is shown as "62".
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_500_000_000L;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        MainA home = Robolectric.buildActivity(MainA.class).setup().get();
        assertEquals("2.5 GB/4.0 GB", home.binding.tvRamValue.getText().toString());
        assertEquals("62", home.binding.tvRamPercent.getText().toString());
        // The home screen shows no up arrow.
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        home.onAppManagerClick(null);
        assertEquals(AppManagerA.class.getName(), next(home).getComponent().getClassName());
        home.onWhiteListClick(null);
        assertEquals(WhiteListA.class.getName(), next(home).getComponent().getClassName());
        home.onCloseAppsClick(null);
        assertEquals(CloseRunningAppsA.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void homeMenuHelpRateFeedbackPrivacy() {
        MainA home = Robolectric.buildActivity(MainA.class).setup().get();
        // Handled items return true.
        assertTrue(home.onMenuItemClick(new RoboMenuItem(IdRes.menu_help)));
        assertEquals(HelpA.class.getName(), next(home).getComponent().getClassName());

        home.onMenuItemClick(new RoboMenuItem(IdRes.menu_rate_us));
        Dialog rate = ShadowDialog.getLatestDialog();
        // Rating closes the dialog and opens the store page of this package.
        rate.findViewById(IdRes.tv_w_rate).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());

        home.onMenuItemClick(new RoboMenuItem(IdRes.menu_rate_us));
        // The other button of the same dialog starts a mail-to intent instead.
        ShadowDialog.getLatestDialog().findViewById(IdRes.tv_w_com).performClick();
        Intent mail = next(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        home.onMenuItemClick(new RoboMenuItem(IdRes.menu_rate_us));
        rate = ShadowDialog.getLatestDialog();
        // Closing the dialog starts nothing.
        rate.findViewById(IdRes.im_rate_close).performClick();
        assertFalse(rate.isShowing());
        assertNull(next(home));

        home.onMenuItemClick(new RoboMenuItem(IdRes.menu_privacy_police));
        Intent web = next(home);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
    }

    @Test
    public void resultShowsCountThenRateDialogUntilTwoShowings() {
        Intent intent = new Intent().putExtra("normal_info", 3);
        ResultA result = Robolectric.buildActivity(ResultA.class, intent).setup().get();
        assertEquals("3", result.binding.tvAppNum.getText().toString());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(IdRes.tv_w_rate).performClick();
        // Runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + result.getPackageName(), next(result).getDataString());
        // One rating shown so far, so the counter stands at 1.
        assertEquals(1, DebugLog.prefs.getInt("restore_times"));
        assertEquals(View.VISIBLE, result.binding.cvAdContainer.getVisibility());
        result.onBackPressed();
        assertTrue(result.isFinishing());

        // With the counter at 2, a new result screen opens no dialog: the latest dialog is still
        // the earlier one, while the ad container still shows.
        DebugLog.prefs.putInt(2, "restore_times");
        ResultA limited = Robolectric.buildActivity(ResultA.class, intent).setup().get();
        assertSame(rate, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, limited.binding.cvAdContainer.getVisibility());
    }
}
