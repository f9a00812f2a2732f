/*
 * Dialog button listener that closes the held BaseActivity whichever button was pressed, because
 * the which argument is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.BaseActivity;

public class BaseActivityFinishDialogListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    public BaseActivityFinishDialogListener(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
