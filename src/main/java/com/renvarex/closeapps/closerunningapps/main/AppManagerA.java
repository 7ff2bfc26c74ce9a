/*
 * Lists installed packages and lets the user narrow the list to all, user or system packages
 * through a filter dialog opened from the toolbar. onEnter shows a loading dialog and starts
 * LoadAppsTask; allApps, userApps and systemApps are only read in this class, so they must be set
 * before a list is drawn. The filter mode picks which list feeds a new AppListAdapter, and the
 * count label is set from that list's size. Every back press tries an interstitial first;
 * otherwise finishWithAd finishes the activity, marks the interstitial manager ready to show and
 * may preload an ad.
 */
package com.renvarex.closeapps.closerunningapps.main;

import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.InterstitialCacheOne;
import ads.InterstitialCacheThree;
import ads.InterstitialCacheTwo;
import ads.InterstitialManager;
import ads.LoadingDialog;

import common.BackPressedCallback;

import app.databinding.ui.AppListBinding;

import helpers.FilterCheckListener;
import helpers.LoadAppsTask;

import adapters.AppListAdapter;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;
import app.ui.res.MenuRes;
import app.ui.res.StringRes;

public class AppManagerA extends BaseA<AppListBinding> {

    public List<PackageInfo> allApps;
    /**
     * Only read here; showFilteredList gives the adapter this list itself, not a copy.
     */
    public final ArrayList<PackageInfo> userApps = new ArrayList<>();
    public final ArrayList<PackageInfo> systemApps = new ArrayList<>();
    /**
     * 1 means all apps, 2 user apps and 3 system apps, both in applyFilter and for the radio
     * button preselected in the filter dialog; it starts at 1.
     */
    public int filterMode = 1;
    public AppListAdapter adapter;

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
        return LayoutRes.activity_app_manager;
    }

    @Override
    public final void onEnter() {
        // An existing dialog is reused; BaseA.dismissLoading nulls the field after dismissing, so
        // a later call builds a fresh one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        new LoadAppsTask(this, 0).execute();
    }

    @Override
    public final void prepareData() {

    }

    @Override
    public final void onDataReady() {

    }

    /**
     * isSystem true shows systemApps and false shows userApps; both branches build the adapter
     * with the same false flag and a new layout manager, replacing whatever list was shown before.
     */
    public final void showFilteredList(boolean isSystem) {
        if (isSystem) {
            ArrayList<PackageInfo> result = systemApps;
            int count = result.size();

            // The count is the list size at this moment, e.g. 42 system packages shows "42".
            binding.tvAppNum.setText(String.valueOf(count));

            adapter = new AppListAdapter(this, false);
            adapter.data = result;

            binding.rlvApps.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
            binding.rlvApps.setAdapter(adapter);

        } else {
            ArrayList<PackageInfo> result = userApps;
            int count = result.size();

            binding.tvAppNum.setText(String.valueOf(count));

            adapter = new AppListAdapter(this, false);
            adapter.data = result;

            binding.rlvApps.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
            binding.rlvApps.setAdapter(adapter);
        }
    }

    @Override
    public final void onBackPressed() {
        InterstitialManager manager = InterstitialManager.getInstance();
        // Unlike AppInfoA, the interstitial is tried on every back press, not only after a change;
        // finishWithAd runs only when none is ready.
        if (InterstitialManager.isInterstitialReady()) {
            manager.showInterstitial(this, new BackPressedCallback(this, 12));
        } else {
            finishWithAd();
        }
    }

    public final void finishWithAd() {
        super.onBackPressed();
        InterstitialManager manager = InterstitialManager.getInstance();
        // Set after the activity finishes; AppInfoA.finishWithAd leaves this flag alone.
        manager.readyToShow = true;
        try {
            CloseAppsApp app = CloseAppsApp.instance;
            // Same rule as in AppInfoA: the timestamp resets on an elapsed interval, and cache one
            // is loaded only when isOlderThanDays(3) holds and all three caches are empty.
            if (app.isAdIntervalElapsed()) {
                app.lastAdShownTime = System.currentTimeMillis();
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

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.toolbar_app_manager, menu);
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == IdRes.menu_filter) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(AppManagerA.this);
            final View filterView = LayoutInflater.from(AppManagerA.this).inflate(LayoutRes.view_filter_menu, null);

            builder.setTitle(StringRes.filter_app);
            builder.setView(filterView);
            final AlertDialog dialog = builder.create();
            dialog.show();

            RadioGroup rg = filterView.findViewById(IdRes.rg_app_filter);
            // Preselects the radio button for the current mode; any other value leaves the group
            // unchecked.
            switch (filterMode) {
                case 1:
                    rg.check(IdRes.rb_all_app);
                    break;
                case 2:
                    rg.check(IdRes.rb_user_app);
                    break;
                case 3:
                    rg.check(IdRes.rb_system_app);
                    break;
            }
            // The listener is attached after the preselection above, so that initial check does
            // not trigger it.
            rg.setOnCheckedChangeListener(new FilterCheckListener(AppManagerA.this, dialog));
            return true;
        }
        // Returning false leaves items other than the filter unhandled here.
        return false;
    }

    public final void applyFilter(int mode) {
        // The mode is stored before redrawing, so the next dialog preselects it; values outside 1
        // to 3 are stored but redraw nothing.
        filterMode = mode;
        switch (mode) {
            case 1:
                showAllApps();
                break;
            case 2:
                showFilteredList(false);
                break;
            case 3:
                showFilteredList(true);
                break;
        }
    }

    public final void showAllApps() {
        // allApps has to be non-null here, or size() throws.
        List<PackageInfo> result = allApps;
        int count = result.size();

        binding.tvAppNum.setText(String.valueOf(count));

        adapter = new AppListAdapter(this, false);
        adapter.data = result;

        binding.rlvApps.setLayoutManager(new LinearLayoutManager(CloseAppsApp.instance));
        binding.rlvApps.setAdapter(adapter);
    }
}
