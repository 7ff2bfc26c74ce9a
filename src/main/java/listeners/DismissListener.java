/*
 * Click listener that dismisses its dialog. code is stored, but a click does the same thing for
 * every code.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog; code names the caller's button.
 */
public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int code;

    public DismissListener(Dialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
