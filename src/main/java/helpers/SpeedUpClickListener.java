package helpers;

import android.content.ComponentName;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.renvarex.closeapps.closerunningapps.CloseAppsService;
import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;

/**
 * The close-apps button: asks for the accessibility service while it is off, otherwise starts the
 * walk over the listed apps (their number is what ResultA shows).
 */
public class SpeedUpClickListener implements View.OnClickListener {

    public final CloseRunningAppsA activity;

    public SpeedUpClickListener(CloseRunningAppsA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!isServiceEnabled()) {
            CloseRunningAppsA.showPermissionDialog(activity);
            return;
        }
        if (activity.runningApps != null) {
            activity.pendingCount = activity.runningApps.size();
        }
        CloseRunningAppsA.closeNextApp(activity);
    }

    /** True when the enabled accessibility services (colon-separated) include CloseAppsService. */
    private boolean isServiceEnabled() {
        ComponentName service = new ComponentName(activity, CloseAppsService.class);
        String enabled = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled != null) {
            for (String name : TextUtils.split(enabled, ":")) {
                if (service.equals(ComponentName.unflattenFromString(name))) {
                    return true;
                }
            }
        }
        return false;
    }
}
