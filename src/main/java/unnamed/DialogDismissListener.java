package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * After every dismiss the search-result list (only the list dialog has an adapter) is emptied, so
 * the next search does not append to the old results.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogComm dialogComm;

    public DialogDismissListener(DialogComm dialogComm) {
        this.dialogComm = dialogComm;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (DialogComm.getAdapter(dialogComm) != null) {
            DialogComm.getAdapter(dialogComm).clearList();
        }
    }
}
