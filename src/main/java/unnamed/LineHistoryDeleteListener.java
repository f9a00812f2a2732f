/*
 * Click handler that deletes one line-history record by the item's id and broadcasts
 * action_refresh_line_history; it does not change the adapter's list directly, so the broadcast is
 * its only refresh signal.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

public class LineHistoryDeleteListener implements View.OnClickListener{

	final LineHistoryAdapter adapter;
	final AutoItem item;
	
	public LineHistoryDeleteListener(LineHistoryAdapter lineHistoryAdapter, AutoItem item2) {
		this.adapter = lineHistoryAdapter;
		this.item = item2;
	}

	@Override
	public void onClick(View arg0) {
		History_LineManager helper = new History_LineManager(LineHistoryAdapter.getContext(adapter));
		helper.deletedItem(item.id);
	    LineHistoryAdapter.getContext(adapter).sendBroadcast(new Intent("action_refresh_line_history"));	
	}
}
