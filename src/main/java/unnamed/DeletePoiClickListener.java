/*
 * Click handler that removes one POI history entry: it deletes the stored row by name through
 * History_POIManager, drops the list item at the captured position, then refreshes the adapter.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.ChangeStationHistoryAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.app.bus.model.bus.AutoItem;

/**
 *	历史记录的——删除
 */
public class DeletePoiClickListener implements View.OnClickListener{
        final ChangeStationHistoryAdapter adapter;
        final AutoItem item;
        /**
         * Captured when the listener was built; it must still index the same item in the adapter's
         * list when the click arrives.
         */
        final int position;
	public DeletePoiClickListener(ChangeStationHistoryAdapter changeStationHistoryAdapter,
	                              AutoItem mItem, int position) {
                this.adapter = changeStationHistoryAdapter;
                this.item = mItem;
                this.position = position;
	}

	@Override
	public void onClick(View arg0) {
                // Any exception from the delete or the list removal is caught and printed, so the
                // click cannot crash; if removal throws, notifyDataSetChanged is skipped.
                try {
                    History_POIManager poiManager = new History_POIManager(ChangeStationHistoryAdapter.contextOf(adapter));
                    poiManager.deleteItem(item.name);
                    ChangeStationHistoryAdapter.itemsOf(adapter).remove(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
}
