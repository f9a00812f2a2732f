/*
 * Hides the soft keyboard whenever the offline map list's scroll state changes, using the context
 * and the expandable list view held by MapOfflineActivity. The callback for scroll position
 * changes does nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class MapOfflineListScrollListener implements AbsListView.OnScrollListener {

	final MapOfflineActivity activity;

	public MapOfflineListScrollListener(MapOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// This runs for every state change, including the return to idle, not only when a scroll
		// starts.
		SystemUtils.hideKeyboard(MapOfflineActivity.getCityContext(activity),
				MapOfflineActivity.getExpandableListView(activity));

	}

}
