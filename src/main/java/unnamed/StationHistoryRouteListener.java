/*
 * Walking-route callback that fills in walking distances for the task's nearby items one at a
 * time, then shows the items. Each result updates the item at the task's current index and
 * advances the index. While more items remain within the first ten, it requests the next route, so
 * the requests form a chain instead of running in parallel. When the chain ends, it closes the
 * progress bar, sorts the items, adds them as a nearby section, and installs the section adapter
 * and a StationHistoryItemClickListener on the list.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getStationHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;

import java.util.Collections;

public class StationHistoryRouteListener implements OnGetRoutePlanResultListener {
    public StationHistoryRouteListener(getStationHistoryAsyncTask that) {
        task = that;
    }

    final getStationHistoryAsyncTask task;

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {

        // On any error or null result the item keeps its existing distance and the index still
        // advances, so the next request is made or the list is shown.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // No walking distance for this item.
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteLine walkingRouteLine = (WalkingRouteLine) result.getRouteLines().get(0);
            int dis = walkingRouteLine.getDistance();
            // Only a positive distance replaces the stored value; zero keeps whatever the item
            // already had.
            if (dis > 0) {
                task.nearbyItems.get(getStationHistoryAsyncTask.getIndex(task)).distance = dis;
            }
        }
        getStationHistoryAsyncTask.nextIndex(task);
        task.isEndCalculateDistance = true;
        // Example with 3 items: after the result for index 2, the index is 3, and size 3 is not at
        // least 4, so the chain stops. With 15 items, it stops once the index reaches 10, and
        // items 10 to 14 keep their existing distances.
        if (getStationHistoryAsyncTask.getIndex(task) < 10 && task.nearbyItems != null && task.nearbyItems.size() >= getStationHistoryAsyncTask.getIndex(task) + 1) {
            getStationHistoryAsyncTask.planWalkingRouteFor(task);
            // Clearing the flag after starting the request keeps the finishing block below from
            // running while a result is still pending.
            task.isEndCalculateDistance = false;
        }

        if (task.isEndCalculateDistance) {
            task.closeProgressBar();
            if (task.nearbyItems != null && task.nearbyItems.size() > 0) {
                // Sorting happens only once all distances are in, so the final order reflects
                // every updated distance.
                Collections.sort(task.nearbyItems, new SortAutoItem());
                getStationHistoryAsyncTask.setNearbyAdapter(task,
                        new HistoryItemAdapter(getStationHistoryAsyncTask.getContext(task), task.nearbyItems, -1, true, null));
                getStationHistoryAsyncTask.getSectionAdapter(task).addSection(
                        getStationHistoryAsyncTask.getContext(task).getString(R.string.search_nearby),
                        getStationHistoryAsyncTask.getNearbyAdapter(task));
            }
            if (getStationHistoryAsyncTask.getSectionAdapter(task) != null) {
                getStationHistoryAsyncTask.getListView(task).setAdapter(getStationHistoryAsyncTask.getSectionAdapter(task));
                getStationHistoryAsyncTask.getListView(task).setOnItemClickListener(new StationHistoryItemClickListener(task));
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
}
