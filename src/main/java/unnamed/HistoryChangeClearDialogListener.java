/*
 * Click handler that opens a DialogComm of the main dialog type, showing an empty first string and
 * the clear-all history notice, and passing the adapter itself as the dialog's second argument.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class HistoryChangeClearDialogListener implements View.OnClickListener{
	final HistoryChangeAdapter adapter;

	public HistoryChangeClearDialogListener(HistoryChangeAdapter historyChangeAdapter) {
		this.adapter = historyChangeAdapter;
	}

	@Override
	public void onClick(View arg0) {
            new DialogComm(adapter.context, adapter, DialogTypeEnum.DialogMain).show("", adapter.getString(R.string.history_clearall_notice));
	}
}
