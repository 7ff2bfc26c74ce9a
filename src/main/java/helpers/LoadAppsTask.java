/*
 * Loads the installed packages off the main thread, then on the main thread hands them to the app
 * manager and splits them by the system flag. allApps is replaced by the new list, while
 * systemApps and userApps are appended to.
 */
package helpers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.renvarex.closeapps.closerunningapps.main.AppManagerA;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the installed packages into the app manager's all, user and system lists, then closes
 * the loading dialog and shows all apps.
 */
public class LoadAppsTask extends AsyncTask<Void, Void, List<PackageInfo>> {

    public final AppManagerA activity;
    public final int code;

    public LoadAppsTask(AppManagerA activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected List<PackageInfo> doInBackground(Void... voids) {
        // Flags 0 asks for no extra package detail. The list is copied into an ArrayList owned by
        // this task.
        return new ArrayList<>(activity.getPackageManager().getInstalledPackages(0));
    }

    @Override
    protected void onPostExecute(List<PackageInfo> all) {
        activity.allApps = all;
        for (PackageInfo info : all) {
            // A package with no applicationInfo is counted as a user app.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                activity.systemApps.add(info);
            } else {
                activity.userApps.add(info);
            }
        }
        activity.dismissLoading();
        activity.showAllApps();
    }
}
