/*
 * Runnable that, when run, tells the captured ChildHolder to fill itself from the captured City,
 * passing the holder as its own target; the adapter is stored alongside them at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class MapOfflineManagerDownDataAltRunnable implements Runnable{
	final MapOfflineManagerDownAdapter adapter;
	final ChildHolder holder;
	final City city;
	public MapOfflineManagerDownDataAltRunnable(MapOfflineManagerDownAdapter adapter, ChildHolder holder, City city) {
		this.adapter = adapter;
		this.holder = holder;
		this.city = city;
	}

	@Override
	public void run() {
		holder.setAllData(city, holder);
	}
}
