/*
 * Shows one installed package's label, icon and names, all read from the starting intent, and
 * offers actions on it: toggling its white-list entry, opening its system details page,
 * uninstalling, launching it and opening its store listing. BaseA.onCreate runs prepareData before
 * onEnter, so packageInfo and the flags are set before the views are filled. The white-list button
 * can hand the package name back as the activity result and leave the screen. Once that button has
 * been pressed, leaving first tries an interstitial; otherwise finishWithAd finishes the activity
 * and may preload an ad.
 */
package com.renvarex.closeapps.closerunningapps.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ads.InterstitialCacheOne;
import ads.InterstitialCacheThree;
import ads.InterstitialCacheTwo;
import ads.InterstitialManager;

import common.BackPressedCallback;

import app.databinding.ui.WhiteListBinding;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import whitelist.WhiteListUtil;

import app.ui.res.LayoutRes;
import app.ui.res.StringRes;

public class AppInfoA extends BaseA<WhiteListBinding> {

    /**
     * Read from the "normal_info" extra in prepareData; every click handler dereferences it, so
     * the caller has to supply it.
     */
    public PackageInfo packageInfo;
    /**
     * When true, adding to the white list also sets a result and leaves the screen; removing does
     * both in every case.
     */
    public boolean needRefresh = false;
    /**
     * Set by any white-list click; onBackPressed tries an interstitial only once this is true.
     */
    public boolean whiteListChanged = false;

    public boolean inWhiteList;

    @Override
    public final String getTitleText() {
        return getString(StringRes.main_app_manager);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_app_info;
    }

    @Override
    public final void onEnter() {
        binding.tvPkgName.setText(packageInfo.versionName);
        binding.tvAppName.setText(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
        binding.tvVersionName.setText(packageInfo.packageName);
        binding.imHeader.setImageDrawable(packageInfo.applicationInfo.loadIcon(getPackageManager()));
        // Only the remove case changes the button text; otherwise the label from the layout is
        // kept.
        if (inWhiteList) {
            binding.btnWhiteList.setText(StringRes.remove_from_white_list);
        }
    }

    @Override
    public final void prepareData() {
        // Missing extras leave packageInfo null and both flags false.
        packageInfo = getIntent().getParcelableExtra("normal_info");
        inWhiteList = getIntent().getBooleanExtra("while_list", false);
        needRefresh = getIntent().getBooleanExtra("need_refresh", false);
    }

    @Override
    public final void onDataReady() {

    }

    public void onAllWhiteListClick(View v) {
        whiteListChanged = true;
        if (inWhiteList) {
            WhiteListUtil.remove(packageInfo.packageName);
            // CloseRunningAppsA.onActivityResult reads this "pkg_name" extra when it comes with
            // RESULT_OK and request code 0, and drops that package from its list.
            Intent intent = new Intent();
            intent.putExtra("pkg_name", packageInfo.packageName);
            setResult(RESULT_OK, intent);
            // Leaving through onBackPressed rather than finish lets the interstitial path run,
            // since whiteListChanged is now true.
            onBackPressed();

        } else {
            WhiteListUtil.add(packageInfo);

            // Without needRefresh the screen stays open and no result is set.
            if (needRefresh) {
                Intent intent = new Intent();
                intent.putExtra("pkg_name", packageInfo.packageName);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
    }

    public void onAppInfoClick(View v) {
        // Uri.fromParts builds a package: URI that addresses the system's settings page for this
        // one app.
        Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageInfo.packageName, null));
        startActivity(intent);
    }

    public void onUninstallAppClick(View v) {
        String packageName = packageInfo.packageName;
        try {
            Uri uri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch(ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void onOpenAppClick(View v) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry, and
            // then the click does nothing.
            Intent intent = getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
            if (intent != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGooglePlayClick(View v) {
        final String appPackageName = packageInfo.packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Limiting the intent to the Play Store package makes resolveActivity return null when it
        // is absent, so the toast is shown instead of startActivity throwing.
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse("market://details?id=" + appPackageName));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(CloseAppsApp.instance, StringRes.google_play_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        if (whiteListChanged) {
            InterstitialManager manager = InterstitialManager.getInstance();
            // When an interstitial is shown this method returns without calling finishWithAd.
            if (InterstitialManager.isInterstitialReady()) {
                manager.showInterstitial(this, new BackPressedCallback(this, 11));
                return;
            }
        }
        finishWithAd();
    }

    public final void finishWithAd() {
        // The activity finishes first; the ad bookkeeping below runs afterwards, and any exception
        // from it is only printed.
        super.onBackPressed();
        try {
            CloseAppsApp app = CloseAppsApp.instance;
            // Once the interval has elapsed the timestamp is reset, starting a new interval; a
            // preload into cache one then happens only when isOlderThanDays(3) holds and all three
            // caches are empty.
            if (app.isAdIntervalElapsed()) {
                app.lastAdShownTime = System.currentTimeMillis();
                // Preload an interstitial when none of the caches holds one yet
                if (InterstitialManager.isOlderThanDays(3)) {
                    if (!InterstitialCacheThree.getInstance().isLoaded()
                            && !InterstitialCacheTwo.getInstance().isLoaded()
                            && !InterstitialCacheOne.getInstance().isLoaded()) {
                        InterstitialCacheOne.getInstance().loadAd();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
