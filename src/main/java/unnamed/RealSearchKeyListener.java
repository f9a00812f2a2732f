package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * Back key on the search-result list dialog: answered like its close icon (the list is emptied,
 * then the dialog closes). This dialog has no done callback.
 */
public class RealSearchKeyListener implements DialogInterface.OnKeyListener {
    final DialogComm dialogComm;

    public RealSearchKeyListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (DialogComm.getAdapter(dialogComm) != null) {
                    DialogComm.getAdapter(dialogComm).clearList();
                }
                DialogComm.getDialog(dialogComm).dismiss();
            }
            return true;
        }
        return false;
    }
}
