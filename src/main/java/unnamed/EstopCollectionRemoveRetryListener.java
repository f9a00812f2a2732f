/*
 * On click, deletes the collected stop by its line and station ids through
 * Collection_EStopManager, notifies the adapter, sends a refresh broadcast and toasts the line
 * name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;

public class EstopCollectionRemoveRetryListener implements View.OnClickListener{

        final CollectionEstopAdapter adapter;
        final CollectionEStop stop;

        public EstopCollectionRemoveRetryListener(CollectionEstopAdapter collectionEstopAdapter, CollectionEStop stop) {
                this.adapter = collectionEstopAdapter;
                this.stop = stop;
            }

	@Override
	public void onClick(View arg0) {
                Collection_EStopManager helper = new Collection_EStopManager(CollectionEstopAdapter.getContext(adapter));
            // Both ids go through Integer.valueOf before the delete, which is keyed on the two of
            // them together.
            helper.deleteItem(Integer.valueOf(stop.lineId),Integer.valueOf(stop.stationId));
                adapter.notifyDataSetChanged();
                // Sent after the local refresh so other screens registered for this action string
                // can reload their own lists.
                CollectionEstopAdapter.getContext(adapter).sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
                ToastUtil.showToast(CollectionEstopAdapter.getContext(adapter),CollectionEstopAdapter.getContext(adapter).getString(R.string.line_collect_failed) + "-" + stop.lineName);
            }
}
