/*
 * Broadcast receiver that restarts the offline activity's load task when it gets the
 * update_offline_manager action; any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;

public class OfflineUpdateReceiver extends BroadcastReceiver {

	final MapOfflineActivity activity;

	public OfflineUpdateReceiver(MapOfflineActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("update_offline_manager".equals(intent.getAction())) {
			MapOfflineActivity.startLoadTask(activity);
		}
	}

}
