/*
 * Binds a list of PackageInfo entries to rows inflated from adapter_app_manager, loading each
 * row's icon and label through the hosting activity's PackageManager. Each bind also sets a click
 * listener that packs the row's PackageInfo and two flags into an intent for AppInfoA, started for
 * a result so the hosting activity hears back when that screen finishes. data is read on every
 * bind and count, so after replacing or changing it, rows only update once the adapter is
 * notified.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvarex.closeapps.closerunningapps.main.AppInfoA;
import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.IdRes;
import app.ui.res.LayoutRes;

/**
 * App rows (icon, name, version) on adapter_app_manager. A row click opens AppInfoA for a result
 * (request code 0); whiteListMode tells it the app is already white-listed.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    public final Activity activity;
    /**
     * Passed unchanged into every row's AppInfoA intent under the key while_list.
     */
    public final boolean whiteListMode;
    /** PackageInfo entries; callers hand in their own list. */
    public List<PackageInfo> data = new ArrayList<>();

    public AppListAdapter(Activity activity, boolean whiteListMode) {
        this.activity = activity;
        this.whiteListMode = whiteListMode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params resolve against it.
        return new Holder(LayoutInflater.from(activity).inflate(LayoutRes.adapter_app_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured final so the click sends the entry bound now; a later rebind of this holder
        // replaces the listener along with it.
        final PackageInfo info = data.get(position);
        PackageManager pm = activity.getPackageManager();
        holder.icon.setImageDrawable(info.applicationInfo.loadIcon(pm));
        holder.name.setText(info.applicationInfo.loadLabel(pm));
        holder.version.setText(info.versionName);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, AppInfoA.class);
            intent.putExtra("normal_info", info);
            intent.putExtra("while_list", whiteListMode);
            // Only the close-apps list drops an app that gets white-listed.
            intent.putExtra("need_refresh", activity instanceof CloseRunningAppsA);
            // Every row uses request code 0, so the result alone cannot tell which row was opened.
            activity.startActivityForResult(intent, 0);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView version;

        Holder(View view) {
            super(view);
            // findViewById returns null for an id missing from the layout, and binding would then
            // fail on that field.
            icon = view.findViewById(IdRes.im_header);
            name = view.findViewById(IdRes.tv_title);
            version = view.findViewById(IdRes.tv_version);
        }
    }
}
