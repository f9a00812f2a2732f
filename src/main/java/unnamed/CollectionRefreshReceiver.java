/*
 * Broadcast receiver that reloads the collection activity's favourites by starting a new
 * LoadCollectionStopsTask when the refresh action arrives; any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;

public class CollectionRefreshReceiver extends BroadcastReceiver {

	final MoreCollectionActivity activity;

	public CollectionRefreshReceiver(MoreCollectionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Must equal the sender's string exactly, leading space included.
		if (" action_refresh_main_estop_coll".equals(intent.getAction())) {
			new LoadCollectionStopsTask(activity, null).execute();
		}
	}

}
