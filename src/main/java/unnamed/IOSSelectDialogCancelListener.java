/*
 * Handles a click on the dialog's cancel view. The view's text is passed to the listener's
 * onCancelClick, and the dialog is dismissed only when that call returns true.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog$IOSItemClickListenner;

public class IOSSelectDialogCancelListener implements View.OnClickListener{
    final IOSSelectDialog dialog;
    final IOSSelectDialog$IOSItemClickListenner listener;
    public IOSSelectDialogCancelListener(IOSSelectDialog dialog
            ,
                                         IOSSelectDialog$IOSItemClickListenner listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        // The clicked view must be a TextView, or the cast throws.
        if (listener.onCancelClick(((TextView) view).getText()
                .toString()))
            dialog.dismiss();
    }
}
