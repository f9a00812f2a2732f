/*
 * Click handler that removes a collected stop: it deletes the stored record keyed by line and
 * station id, refreshes the adapter, broadcasts a refresh intent and shows a toast naming the
 * line.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;

/**
 *	收藏的 删除
 *
 */
public class EstopCollectionRemoveListener implements View.OnClickListener{
        final CollectionEstopAdapter adapter;
        final CollectionEStop stop;

        public EstopCollectionRemoveListener(
		        CollectionEstopAdapter collectionEstopAdapter,
                CollectionEStop stop) {
                this.adapter = collectionEstopAdapter;
                this.stop = stop;
            }

	@Override
	public void onClick(View arg0) {
                Collection_EStopManager helper = new Collection_EStopManager(CollectionEstopAdapter.getContext(adapter));
            // The database delete comes first; the adapter refresh and the broadcast that follow
            // let this list and any listening screen reload.
            helper.deleteItem(Integer.valueOf(stop.lineId),Integer.valueOf(stop.stationId));
                adapter.notifyDataSetChanged();
                CollectionEstopAdapter.getContext(adapter).sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
                // The toast reads the string resource, then a hyphen, then the stop's line name.
                ToastUtil.showToast(CollectionEstopAdapter.getContext(adapter),CollectionEstopAdapter.getContext(adapter).getString(R.string.line_collect_failed) + "-" + stop.lineName);
            }
}
