/*
 * Click handler that deletes one search-history item by its type: line entries by id through
 * History_LineManager with a line-history refresh broadcast, station and POI entries by keyword
 * through DeleteHistoryAsyncTask, and then every item leaves the in-memory list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.DeleteHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

/**
 *	查询历史——删除
 */
public class HistoryItemDeleteListener implements View.OnClickListener{
        final HistoryItemAdapter adapter;
        final AutoItem item;
        final int position;

        public HistoryItemDeleteListener(HistoryItemAdapter adapter, AutoItem item, int position) {
                this.adapter = adapter;
                this.item = item;
                this.position = position;
            }

	@Override
	public void onClick(View arg0) {
                // The constant comes first in equals, so a null type cannot throw; a null or
                // unknown type skips the database step but the row is still removed below.
                if("type_line".equals(item.type)){
                    History_LineManager lineDb = new History_LineManager(HistoryItemAdapter.getContext(adapter));
                        lineDb.deletedItem(item.id);
                        HistoryItemAdapter.getContext(adapter).sendBroadcast(new Intent("action_refresh_line_history"));
                    }
                else if("type_station".equals(item.type) || "type_poi".equals(item.type)){
                        // The task is started with execute() and not awaited, so the list removal
                        // below proceeds at once.
                        new DeleteHistoryAsyncTask(HistoryItemAdapter.getContext(adapter), item.keyword, item.type).execute();
                    }
                // Runs for every type; position must still point at this item in the adapter's
                // list.
                HistoryItemAdapter.getItems(adapter).remove(position);
                adapter.notifyDataSetChanged();
		// A section adapter may be absent; when present it is refreshed too so both lists agree.
		if(HistoryItemAdapter.getSectionAdapter(adapter) != null)
			HistoryItemAdapter.getSectionAdapter(adapter).notifyDataSetChanged();
            }
}
