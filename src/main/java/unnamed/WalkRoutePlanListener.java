/*
 * Route-search callback that handles walking results one leg at a time: each successful result
 * writes the leg's distance into the current walk's text, adds it to a running total for that
 * leg's pager page, shows the total on that page's holder, then asks the adapter to search the
 * next walk. All of this state, the current walk, page position, running total and holders, lives
 * in the adapter and is reached through its static accessors. Transit and driving results are
 * ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;

public class WalkRoutePlanListener implements OnGetRoutePlanResultListener{

    final MyChangePagerAdapter adapter;

    public WalkRoutePlanListener(MyChangePagerAdapter myChangePagerAdapter) {
        this.adapter = myChangePagerAdapter;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error leaves this leg's text as it is; the next walk is still searched.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR ) {
            MyChangePagerAdapter.triggerNextWalk(adapter);
        } else {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
                // Only the first returned route line is used; its getDistance() feeds both the leg
                // text and the running total.
                WalkingRouteLine walkRouteLine = result.getRouteLines().get(0);
                // The leg text is written only when the current walk and its text view both exist.
                if (MyChangePagerAdapter.getCurrentWalk(adapter) != null && MyChangePagerAdapter.getCurrentWalk(adapter).tv != null)
                    MyChangePagerAdapter.getCurrentWalk(adapter).tv.setText(MyChangePagerAdapter.getContext(adapter).getString(R.string.route_walk) + walkRouteLine.getDistance() + MyChangePagerAdapter.getContext(adapter).getString(R.string.time_minute));

                // a new page restarts the accumulated walking distance
                if (MyChangePagerAdapter.getPosition(adapter) != MyChangePagerAdapter.getCurrentWalk(adapter).page)
                    MyChangePagerAdapter.setWalkIndex(adapter, 0);
                // Records the page being summed so the next result can tell whether it continues
                // it. Example: legs of 120 and 80 on page 1 give a total of 200; a following 50 on
                // page 2 resets to 0 and shows 50.
                MyChangePagerAdapter.setPosition(adapter, MyChangePagerAdapter.getCurrentWalk(adapter).page);
                MyChangePagerAdapter.setWalkIndex(adapter, walkRouteLine.getDistance() + MyChangePagerAdapter.getWalkIndex(adapter));

                // The holder list is indexed by page, so it needs an entry for every page a walk
                // refers to.
                MyChangePagerAdapter.getHolders(adapter).get(MyChangePagerAdapter.getPosition(adapter)).tv_change_walk.setText(MyChangePagerAdapter.getContext(adapter).getString(R.string.route_walk) + MyChangePagerAdapter.getWalkIndex(adapter) + MyChangePagerAdapter.getContext(adapter).getString(R.string.route_m));

                // The next search is requested only after this result is applied, so walks are
                // processed one after another.
                MyChangePagerAdapter.triggerNextWalk(adapter);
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
