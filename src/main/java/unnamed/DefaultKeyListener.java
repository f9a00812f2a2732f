/*
 * Reaches the dialog's callback, its dialog type and the dialog itself through DialogComm's static
 * accessors, so it acts on whichever dialog that DialogComm holds.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * Back key on the single-button dialogs: answered like their only (confirm) button.
 */
public class DefaultKeyListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public DefaultKeyListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both the press and the release of back are consumed, but only the release acts, so one
        // press confirms once; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // The callback receives DialogComm's dialog type, which tells it which kind of
                // dialog was confirmed, before the dialog is dismissed.
                DialogComm.getDoneCallback(dialogComm).dialogCommConfirm(DialogComm.getDialogType(dialogComm));
                DialogComm.getDialog(dialogComm).dismiss();
            }
            return true;
        }
        return false;
    }
}
