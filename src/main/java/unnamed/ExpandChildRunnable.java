/*
 * Deferred task that selects a group in the adapter's expandable list view, passing child position
 * -1 and asking for the group to be expanded if it is collapsed.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;

public class ExpandChildRunnable implements Runnable{
	final MapOfflineExpandAdapter adapter;
	final int groupPosition;
	public ExpandChildRunnable(MapOfflineExpandAdapter adapter,int groupPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
	}
	@Override
	public void run() {
		MapOfflineExpandAdapter.getListView(adapter).setSelectedChild(groupPosition, -1, true);
	}
}
