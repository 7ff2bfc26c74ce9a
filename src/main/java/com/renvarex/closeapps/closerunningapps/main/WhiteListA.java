/*
 * Shows the whitelisted apps and removes entries when a child screen reports one. onEnter splits
 * the stored whitelist string, resolves each package name through PackageManager, sorts the
 * results and binds them to an AppListAdapter. onActivityResult, for request code 0 and RESULT_OK,
 * deletes the returned package from the adapter's list and from storage. Back shows an
 * interstitial when one is ready, otherwise finishWithAd closes the screen and may start an ad
 * preload.
 */
package com.renvarex.closeapps.closerunningapps.main;

import common.BackPressedCallback;
import common.PackageInfoComparator;

import app.databinding.ui.AppsListBinding;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.AppListAdapter;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import whitelist.WhiteListUtil;

import app.ui.res.LayoutRes;
import app.ui.res.StringRes;

import ads.DebugLog;
import ads.InterstitialCacheOne;
import ads.InterstitialCacheThree;
import ads.InterstitialCacheTwo;
import ads.InterstitialManager;

public class WhiteListA extends BaseA<AppsListBinding> {
    /**
     * Stays null when no whitelisted package resolves, because the adapter is created only for a
     * non-empty list.
     */
    public AppListAdapter adapter;


    /**
     * The only request code that onActivityResult handles.
     */
    public static final int defaultCode    = 0;
    /**
     * After onEnter this list is the same object as adapter.data, so removals through either one
     * affect both.
     */
    public ArrayList<PackageInfo> packages;

    @Override
    public final String getTitleText() {
        return getString(StringRes.main_white_list);
    }

    @Override
    public final Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_white_list;
    }

    @Override
    public final void onEnter() {
        // Whitelisted package names are stored as one string joined by a separator
        String[] strArr = DebugLog.prefs.getWhiteList().split(WhiteListUtil.SEPARATOR);
        packages = new ArrayList<>();
        for (String str : strArr) {
            // Names that are empty or of 4 characters or fewer are skipped, for example "a.bc" is
            // rejected and "com.x" is kept.
            if (!TextUtils.isEmpty(str) && str.length() > 4) {
                PackageInfo packageInfo = null;
                try {
                    // An uninstalled package throws NameNotFoundException, leaves packageInfo null
                    // and is then left out of the list.
                    packageInfo = CloseAppsApp.instance.getPackageManager().getPackageInfo(str, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packageInfo != null) {
                    packages.add(packageInfo);
                }
            }
        }
        if (packages.size() > 0) {
            // PackageInfoComparator is given mode 4 to choose its ordering.
            Collections.sort(packages, new PackageInfoComparator(4));
            adapter = new AppListAdapter(this, true);
            adapter.data = packages;
            binding.rlvApps.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
            binding.rlvApps.setAdapter(adapter);
        }
    }

    @Override
    public final void prepareData() {

    }

    @Override
    public final void onDataReady() {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == defaultCode) {
            if (resultCode == RESULT_OK) {
                try {
                    String pkg = data.getStringExtra("pkg_name");
                    if (!TextUtils.isEmpty(pkg) && pkg.length() > 4) {
                        // The iterator's remove avoids ConcurrentModificationException and drops
                        // every matching entry, duplicates included. The catch also covers adapter
                        // still being null.
                        Iterator<PackageInfo> it = adapter.data.iterator();
                        while (it.hasNext()) {
                            PackageInfo pkgInfo = it.next();
                            if (pkgInfo != null && pkgInfo.packageName.equals(pkg))
                                it.remove();
                        }
                        // The name is also removed from storage, and the whole list is then
                        // redrawn.
                        WhiteListUtil.remove(pkg);
                        adapter.notifyDataSetChanged();
                    }
                } catch(Exception e) {
                    DebugLog.debugLog(Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Without a ready interstitial the screen closes at once through finishWithAd.
        if (InterstitialManager.isInterstitialReady()) {
            InterstitialManager.getInstance().showInterstitial(this,
                    new BackPressedCallback(this,
                            15));
        } else {
            finishWithAd();
        }
    }

    public final void finishWithAd() {
        // The screen finishes first and readyToShow is then reopened. If the ad interval has
        // elapsed, the time is stamped, and cache one is loaded only after the three-day threshold
        // when none of caches one to three holds an ad.
        super.onBackPressed();
        InterstitialManager.getInstance().readyToShow = true;
        try {
            if (CloseAppsApp.instance.isAdIntervalElapsed()) {
                CloseAppsApp.instance.lastAdShownTime = System.currentTimeMillis();
                if (InterstitialManager.isOlderThanDays(3) && !InterstitialCacheThree.getInstance().isLoaded()
                        && !InterstitialCacheTwo.getInstance().isLoaded() && !InterstitialCacheOne.getInstance().isLoaded())
                    InterstitialCacheOne.getInstance().loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
