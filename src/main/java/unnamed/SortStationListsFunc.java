/*
 * Sorts a list of StationList entries in place by distance using DistanceComparator and returns
 * the same list object, so the caller's list is reordered too.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class SortStationListsFunc implements Func1<List<StationList>, List<StationList>> {
    final NewNearByFg fragment;

    public SortStationListsFunc(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<StationList> call(List<StationList> stationList) {
        Collections.sort(stationList, new DistanceComparator(this));
        return stationList;
    }
}
