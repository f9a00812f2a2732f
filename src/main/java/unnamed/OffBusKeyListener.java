package unnamed;

import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 * Back key on the get-off reminder dialog: answered like its only (confirm) button, as on the other
 * single-button dialogs.
 */
public class OffBusKeyListener extends DefaultKeyListener {

    public OffBusKeyListener(DialogComm dialogComm) {
        super(dialogComm);
    }
}
