/*
 * Lists running packages and walks through them one at a time, opening each one's system details
 * page while a shared RunningState flag marks the walk as active. closeNextApp takes the first
 * package from runningApps, opens its page, removes it and refreshes the list and count; onResume
 * posts a delayed DelayedAction while the flag is set, and an empty list clears the flag and posts
 * a final delayed action. Back presses are ignored during a walk; otherwise an interstitial is
 * tried, or finishWithAd finishes, lifts the ad pause and may preload an ad. A result from a
 * screen started with request code 0 removes the returned package from the list.
 */
package com.renvarex.closeapps.closerunningapps.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import common.BackPressedCallback;

import ads.DebugLog;
import ads.InterstitialCacheOne;
import ads.InterstitialCacheThree;
import ads.InterstitialCacheTwo;
import ads.InterstitialManager;

import app.databinding.ui.SpeedUpBinding;

import helpers.DelayedAction;
import listeners.DismissListener;
import helpers.LoadRunningAppsTask;
import listeners.PermissionClickListener;
import helpers.ToggleListener;

import adapters.AppListAdapter;

import com.renvarex.closeapps.closerunningapps.CloseAppsApp;

import java.util.Iterator;
import java.util.List;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;
import app.ui.res.StringRes;

import cleaner.RunningState;

public class CloseRunningAppsA extends BaseA<SpeedUpBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Not assigned in this class; closeNextApp shrinks it by one per step and updateCount shows
     * its size.
     */
    public List<PackageInfo> runningApps;
    public AppListAdapter adapter;
    public int pendingCount = DEFAULT_VALUE;

    // Opens the system details page of the next running app, or finishes once none are left
    public static void closeNextApp(CloseRunningAppsA activity) {
        // A null list makes the call do nothing, flags included.
        if (activity.runningApps != null) {
            // Both flags are set on every step; finishWithAd is where adsPaused is cleared again.
            CloseAppsApp.instance.adsPaused = true;
            RunningState.getInstance().isRunning = true;
            Iterator<PackageInfo> iterator = activity.runningApps.iterator();
            if (iterator.hasNext()) {
                PackageInfo info = iterator.next();
                String packageName = info.packageName;
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + packageName));
                // These flags keep the details page out of the back stack and recents and start it
                // in a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    DebugLog.debugLog(Log.getStackTraceString(e));
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity, 0), 560L);
                }
                // The app is removed even when startActivity threw, and the next step is posted
                // then, so a failing package cannot stall the walk.
                activity.runningApps.remove(info);
                AppListAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.updateCount();
            } else {
                // An empty list ends the walk: the flag is cleared before the final action is
                // posted 800 ms later, so back presses work again.
                RunningState.getInstance().isRunning = false;
                new Handler().postDelayed(new DelayedAction(activity, 1), 800L);
            }
        }
    }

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
        return LayoutRes.activity_close_running_apps;
    }

    @Override
    public final void onEnter() {
        new LoadRunningAppsTask(this, this, false).execute();
    }

    @Override
    public final void prepareData() {

    }

    @Override
    public final void onDataReady() {
        // The click and toggle listeners are attached after onEnter has started
        // LoadRunningAppsTask.
        binding.fabSpeedUp.setOnClickListener(new helpers.SpeedUpClickListener(this));

        binding.cbSystemApps.setOnCheckedChangeListener(new ToggleListener(this, 0));
    }

    public final void updateCount() {
        List<PackageInfo> result = runningApps;
        // Needs runningApps non-null; the label shows how many packages are still left.
        int count = result.size();
        binding.tvCloseTip.setText(String.valueOf(count));
    }

    public static void showPermissionDialog(CloseRunningAppsA activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(LayoutRes.dialog_permission, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        TextView sure = dialogView.findViewById(IdRes.tv_sure);
        TextView no = dialogView.findViewById(IdRes.tv_no);
        // PermissionClickListener receives the dialog and the number 2; the negative button only
        // gets a DismissListener.
        sure.setOnClickListener(new PermissionClickListener(activity, dialog, 2));
        no.setOnClickListener(new DismissListener(dialog, 0));

    }

    public static void showAccessibilityHelp(final CloseRunningAppsA activity) {
        final Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // The help toast is built only after the settings screen starts; if starting throws,
            // the not_supported toast is shown instead.
            activity.startActivity(intent);
            final View layout = LayoutInflater.from(activity).inflate(LayoutRes.view_help, null, false);
            final Toast t = new Toast(activity.getApplicationContext());
            t.setView(layout);
            t.setDuration(Toast.LENGTH_LONG);
            t.setGravity(Gravity.BOTTOM, 0, 0);
            t.show();
        } catch (Exception e) {
            Toast.makeText(activity, StringRes.not_supported, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String pkgName;
        // Only request code 0 with RESULT_OK and a non-null intent is handled, such as the
        // white-list removal result sent by AppInfoA.
        if (data != null && requestCode == 0 && resultCode == RESULT_OK) {
            try {
                pkgName = data.getStringExtra("pkg_name");
                // Names of four characters or fewer are ignored, e.g. "a.b" (3) is skipped while
                // "a.bcd" (5) is processed.
                if (!TextUtils.isEmpty(pkgName) && pkgName.length() > 4) {
                    AppListAdapter adapter = this.adapter;
                    List<PackageInfo> list = adapter.data;
                    // Iterator.remove drops every matching entry without a
                    // ConcurrentModificationException; null entries are skipped.
                    Iterator<PackageInfo> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        PackageInfo info = iterator.next();
                        if (info != null && info.packageName.equals(pkgName)) {
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateCount();
                }
            } catch (Exception e) {
                DebugLog.debugLog(Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the walk runs, back does nothing at all.
        if (!RunningState.getInstance().isRunning) {
            InterstitialManager manager = InterstitialManager.getInstance();
            if (InterstitialManager.isInterstitialReady()) {
                manager.showInterstitial(this, new BackPressedCallback(this, 13));
            } else {
                finishWithAd();
            }
        }
    }

    public final void finishWithAd() {
        super.onBackPressed();
        InterstitialManager manager = InterstitialManager.getInstance();
        // Leaving the screen marks the interstitial manager ready and lifts the pause set by
        // closeNextApp.
        manager.readyToShow = true;
        CloseAppsApp app = CloseAppsApp.instance;
        app.adsPaused = false;
        try {

            if (app.isAdIntervalElapsed()) {
                CloseAppsApp.instance.lastAdShownTime = System.currentTimeMillis();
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
    public final void onResume() {
        super.onResume();
        try {
            // Coming back from a details page during a walk posts DelayedAction kind 0 after 560
            // ms, the same action the failure path of closeNextApp posts.
            if (RunningState.getInstance().isRunning) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedAction(this, 0), 560L);
            }
        } catch (Exception e) {
            DebugLog.debugLog(Log.getStackTraceString(e));
        }
    }

}
