/*
 * Handles a swipe-to-refresh by first showing the loading state. It then refreshes the expanded
 * stations if some are already listed, or starts a new location lookup when the list is null or
 * empty.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewNearByFg fragment;

    public RefreshListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.showLoading();
        if (fragment.stations != null && !fragment.stations.isEmpty()) {
            NewNearByFg.refreshExpandedStationsOf(fragment);
        } else {
            fragment.startLocation();
        }
    }
}
