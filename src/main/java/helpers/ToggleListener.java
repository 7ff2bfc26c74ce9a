package helpers;

import android.widget.CompoundButton;

import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;

/**
 * The system-apps check box: reloads the running apps with or without system apps.
 */
public class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CloseRunningAppsA activity;
    public final int code;

    public ToggleListener(CloseRunningAppsA activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        new LoadRunningAppsTask(activity, activity, isChecked).execute();
    }
}
