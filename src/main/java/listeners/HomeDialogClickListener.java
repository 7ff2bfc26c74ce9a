/*
 * Handles a home dialog's button by code. The store page and feedback cases reuse
 * PermissionClickListener's static helpers. The upgrade case asks BillingChecker to launch the
 * purchase of product "close_apps_premium".
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.renvarex.closeapps.closerunningapps.comm.bill.BillingChecker;
import com.renvarex.closeapps.closerunningapps.main.MainA;

/**
 * Home dialogs: 0 rates the app, 1 writes feedback, 2 starts the upgrade purchase. Each then
 * closes the dialog.
 */
public class HomeDialogClickListener implements View.OnClickListener {

    public final MainA activity;
    public final Dialog dialog;
    public final int code;

    public HomeDialogClickListener(MainA activity, Dialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 0:
                PermissionClickListener.openStorePage(activity);
                break;
            case 1:
                PermissionClickListener.sendFeedback(activity);
                break;
            case 2:
                BillingChecker.getInstance(activity).launchPurchase(activity, "close_apps_premium");
                break;
        }
        // The dialog is dismissed for any code. A code outside 0 to 2 only closes the dialog.
        dialog.dismiss();
    }
}
