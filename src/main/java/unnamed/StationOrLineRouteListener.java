/*
 * Walking-route callback for the combined station-and-line search. It walks the task's nearby
 * items by index, storing each walking distance and requesting the next route until the first ten
 * items or the list run out. Only then does it close the progress bar and sort the items with
 * SortAutoItem. It then adds them under the search_nearby heading and sets the section adapter
 * plus a StationOrLineItemClickListener on the list view. The index and the isEndCalculateDistance
 * flag live on the task and are shared with it.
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
import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;

import java.util.Collections;

public class StationOrLineRouteListener implements OnGetRoutePlanResultListener {
    public StationOrLineRouteListener(getStationOrLineHistoryAsyncTask that) {
        task = that;
    }

    final getStationOrLineHistoryAsyncTask task;

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {

        // Any error or a null result keeps the item's previous distance, and the index still
        // advances so the chain goes on.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line's distance is used.
            WalkingRouteLine walkingRouteLine = (WalkingRouteLine) result.getRouteLines().get(0);
            int dis = walkingRouteLine.getDistance();
            if (dis > 0) {
                task.nearbyItems.get(getStationOrLineHistoryAsyncTask.getIndex(task)).distance = dis;
            }
        }
        getStationOrLineHistoryAsyncTask.nextIndex(task);
        task.isEndCalculateDistance = true;
        // The list must hold an element at the new index. For example, with 4 items, results for
        // indexes 0 to 3 are taken, then the index reaches 4, fails 4 >= 5, and ends the chain.
        // The cap of 10 ends the chain after index 9 even if more items exist.
        if (getStationOrLineHistoryAsyncTask.getIndex(task) < 10 && task.nearbyItems != null && task.nearbyItems.size() >= getStationOrLineHistoryAsyncTask.getIndex(task) + 1) {
            getStationOrLineHistoryAsyncTask.planWalkingRouteFor(task);
            task.isEndCalculateDistance = false;
        }

        // This runs only on the result that ends the chain, because every earlier result cleared
        // the flag after starting the next request.
        if (task.isEndCalculateDistance) {
            task.closeProgressBar();
            // With no items, no nearby section is added, but an existing section adapter is still
            // installed below.
            if (task.nearbyItems != null && task.nearbyItems.size() > 0) {
                Collections.sort(task.nearbyItems, new SortAutoItem());
                getStationOrLineHistoryAsyncTask.setNearbyAdapter(task,
                        new HistoryItemAdapter(getStationOrLineHistoryAsyncTask.getContext(task), task.nearbyItems, -1, true, null));
                getStationOrLineHistoryAsyncTask.getSectionAdapter(task).addSection(
                        getStationOrLineHistoryAsyncTask.getContext(task).getString(R.string.search_nearby),
                        getStationOrLineHistoryAsyncTask.getNearbyAdapter(task));
            }
            if (getStationOrLineHistoryAsyncTask.getSectionAdapter(task) != null) {
                getStationOrLineHistoryAsyncTask.getListView(task).setAdapter(getStationOrLineHistoryAsyncTask.getSectionAdapter(task));
                getStationOrLineHistoryAsyncTask.getListView(task).setOnItemClickListener(new StationOrLineItemClickListener(task));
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
