/*
 * Closes the given IOSSelectDialog on any click of the view it is attached to, with no check or
 * callback first.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class IOSSelectDialogDismissListener implements View.OnClickListener {
    final IOSSelectDialog dialog;
    public IOSSelectDialogDismissListener(IOSSelectDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
