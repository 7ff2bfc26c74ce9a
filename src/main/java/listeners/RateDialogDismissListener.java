package listeners;

import android.content.DialogInterface;
import android.view.View;

import com.renvarex.closeapps.closerunningapps.main.ResultA;

import ads.DebugLog;

/**
 * When the result screen's rate prompt closes, however it closes: counts the showing in
 * "restore_times" (the prompt stops at 2) and reveals the ad container.
 */
public class RateDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ResultA activity;

    public RateDialogDismissListener(ResultA activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DebugLog.prefs.putInt(DebugLog.prefs.getInt("restore_times") + 1, "restore_times");
        activity.binding.cvAdContainer.setVisibility(View.VISIBLE);
    }
}
