/*
 * Builds the running-app list for CloseRunningAppsA. doInBackground filters the installed packages
 * against the white list read from Prefs. onPostExecute sets the result as the screen's
 * runningApps, makes it the data of a new AppListAdapter on the RecyclerView, and then updates the
 * count. Each load replaces the earlier list and adapter rather than merging with them.
 */
package helpers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;

import java.util.ArrayList;
import java.util.List;

import adapters.AppListAdapter;
import whitelist.WhiteListUtil;

/**
 * Reads the apps that are running (not stopped), leaving out white-listed apps and this app;
 * system apps only when includeSystem. The result becomes the screen's list and count.
 */
public class LoadRunningAppsTask extends AsyncTask<Void, Void, List<PackageInfo>> {

    public final Context context;
    public final CloseRunningAppsA activity;
    public final boolean includeSystem;

    public LoadRunningAppsTask(Context context, CloseRunningAppsA activity, boolean includeSystem) {
        this.context = context;
        this.activity = activity;
        this.includeSystem = includeSystem;
    }

    @Override
    protected List<PackageInfo> doInBackground(Void... voids) {
        // The white list is read once per load, so every package is checked against the same
        // snapshot.
        List<String> whiteList = WhiteListUtil.packageNames();
        List<PackageInfo> running = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // These packages are skipped: those without applicationInfo, this app itself,
            // white-listed names, apps the system marks stopped (FLAG_STOPPED), and system apps
            // unless includeSystem is set.
            if (app == null || info.packageName.equals(context.getPackageName())
                    || whiteList.contains(info.packageName)
                    || (app.flags & ApplicationInfo.FLAG_STOPPED) != 0
                    || (!includeSystem && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                continue;
            }
            running.add(info);
        }
        return running;
    }

    @Override
    protected void onPostExecute(List<PackageInfo> running) {
        activity.runningApps = running;
        // A fresh adapter and layout manager are made on every load, so a reload after the
        // system-apps toggle drops the previous adapter.
        activity.adapter = new AppListAdapter(activity, false);
        activity.adapter.data = running;
        activity.binding.rlvApps.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.rlvApps.setAdapter(activity.adapter);
        // The count is updated only after the adapter holds the new list.
        activity.updateCount();
    }
}
