package helpers;

import android.content.Intent;

import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;
import com.renvarex.closeapps.closerunningapps.main.ResultA;

/**
 * Steps of the close-apps walk: 0 closes the next app; 1 ends the walk on ResultA with the number
 * of apps closed and finishes the list screen.
 */
public class DelayedAction implements Runnable {

    public final CloseRunningAppsA activity;
    public final int code;

    public DelayedAction(CloseRunningAppsA activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            CloseRunningAppsA.closeNextApp(activity);
        } else {
            Intent intent = new Intent(activity, ResultA.class);
            intent.putExtra("normal_info", activity.pendingCount);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
