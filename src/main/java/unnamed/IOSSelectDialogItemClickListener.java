/*
 * Turns a tap on a dialog row into a call to the listener with the row's position and its text.
 * The text is read from the dialog's adapter at that same position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog$IOSItemClickListenner;

public class IOSSelectDialogItemClickListener implements AdapterView.OnItemClickListener{
    final IOSSelectDialog dialog;
    final IOSSelectDialog$IOSItemClickListenner listener;
    public IOSSelectDialogItemClickListener(IOSSelectDialog dialog
    ,
                                            IOSSelectDialog$IOSItemClickListenner listener)
    {
        this.dialog = dialog;
        this.listener = listener;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String res = IOSSelectDialog.getAdapter(dialog).getItemAt(i);
        // A true return closes the dialog, while false leaves it open for another choice.
        if (listener.onItemClick(i,res))
            dialog.dismiss();
    }
}
