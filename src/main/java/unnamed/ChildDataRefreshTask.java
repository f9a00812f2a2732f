/*
 * Runnable that, when run, hands the City captured at construction to the captured ChildHolder's
 * setAllData, passing that same holder as the second argument; being a Runnable, it can be queued
 * for later execution.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ChildDataRefreshTask implements Runnable {
	final MapOfflineActivity activity;
	final ChildHolder holder;
	final City city;

	public ChildDataRefreshTask(MapOfflineActivity activity, ChildHolder viewHolder,
			City city) {
		super();
		this.activity = activity;
		this.holder = viewHolder;
		this.city = city;
	}

	@Override
	public void run() {
		holder.setAllData(city, holder);
	}
}
