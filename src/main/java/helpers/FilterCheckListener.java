/*
 * Runs on each check change in the filter dialog's radio group, turning the checked button into a
 * filter number for AppManagerA.
 */
package helpers;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.renvarex.closeapps.closerunningapps.main.AppManagerA;

import app.ui.res.IdRes;

/**
 * The app filter: all (1), user (2) or system (3) apps; the dialog then closes.
 */
public class FilterCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AppManagerA activity;
    public final Dialog dialog;

    public FilterCheckListener(AppManagerA activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == IdRes.rb_all_app) {
            activity.applyFilter(1);
        } else if (checkedId == IdRes.rb_user_app) {
            activity.applyFilter(2);
        } else if (checkedId == IdRes.rb_system_app) {
            activity.applyFilter(3);
        }
        // The dialog is dismissed even when checkedId matches none of the three buttons (for
        // example -1 when the group is cleared), so the dialog closes with no filter change.
        dialog.dismiss();
    }
}
