/*
 * Reaches the dialog's cancel callback and the dialog itself through DialogComm's static
 * accessors, so it works on whatever dialog that DialogComm currently holds.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * Back key on the change-city dialog: answered like the cancel button.
 */
public class ChangeCityKeyListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public ChangeCityKeyListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both the press and the release of back are consumed, but only the release acts, so one
        // press cancels once; other keys return false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Cancel is reported to the callback before the dialog is dismissed.
                DialogComm.getDoneCallback(dialogComm).dialogCommCancel();
                DialogComm.getDialog(dialogComm).dismiss();
            }
            return true;
        }
        return false;
    }
}
