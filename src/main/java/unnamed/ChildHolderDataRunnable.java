/*
 * Runnable that captures an adapter, holder and City at construction, then on run asks the holder
 * to populate itself from that City, passing the holder back as the target.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.app.bus.model.galbetra.City;

public class ChildHolderDataRunnable implements Runnable{
	final MapOfflineExpandAdapter adapter;
	final ChildHolder holder;
	final City city;
	public ChildHolderDataRunnable(MapOfflineExpandAdapter adapter, ChildHolder holder, City city) {
		this.adapter = adapter;
		this.holder = holder;
		this.city = city;
	}
	@Override
	public void run() {
		holder.setAllData(city, holder);
	}
}
