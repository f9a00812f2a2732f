/*
 * Handles taps on the favourites list: every row but the last opens the bus stop screen for that
 * favourite, while the last row deletes all favourites, reloads the list and broadcasts a refresh
 * action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;
import com.galbetra.app.bus.model.bus.CollectionEStop;

public class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final MoreCollectionActivity activity;

	CollectionItemClickListener(MoreCollectionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CollectionEStop estop = (CollectionEStop) parent.getAdapter().getItem(
				position);
		// The last row acts as clear-all; for example with 5 items, positions 0 to 3 open a stop
		// and position 4 clears.
		if (position != parent.getAdapter().getCount() - 1) {
			Intent intent = new Intent(
					MoreCollectionActivity.getDialogContext(activity),
					BusEstopActivity.class);
			// The stop screen receives the line id, station id and line name under these three
			// keys.
			intent.putExtra("line_id", estop.lineId);
			intent.putExtra("station_id", estop.stationId);
			intent.putExtra("line_name_cur", estop.lineName);
			activity.startActivity(intent);
		} else {
			MoreCollectionActivity.getEstopManager(activity).deletedAll();
			new LoadCollectionStopsTask(activity, null).execute();
			// The action string begins with a space, and CollectionRefreshReceiver compares
			// against that exact string.
			MoreCollectionActivity.getTaskContext(activity).sendBroadcast(
					new Intent(" action_refresh_main_estop_coll"));
		}
	}

}
