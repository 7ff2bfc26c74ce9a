package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvarex.closeapps.closerunningapps.main.CloseRunningAppsA;

import app.ui.res.StringRes;

/**
 * Dialog buttons: 0 rates the app in the store, 1 writes feedback, 2 opens the accessibility
 * settings (CloseRunningAppsA). Each then closes the dialog.
 */
public class PermissionClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;
    public final int code;

    public PermissionClickListener(Activity activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                openStorePage(activity);
                break;
            case 1:
                sendFeedback(activity);
                break;
            case 2:
                CloseRunningAppsA.showAccessibilityHelp((CloseRunningAppsA) activity);
                break;
        }
        dialog.dismiss();
    }

    /** This app's store page; a failing start is printed. */
    public static void openStorePage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An e-mail to support; a failing start is printed. */
    public static void sendFeedback(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:support@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(StringRes.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "Feedback: ");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
