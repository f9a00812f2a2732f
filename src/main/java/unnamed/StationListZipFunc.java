/*
 * Maps a list of StationList to a single Observable of a list. Each entry gets its own Observable
 * from buildStationObservableOf. Observable.zip then feeds one value from each of them to
 * StationListCollector.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class StationListZipFunc implements Func1 {

    final NewNearByFg fragment;

    public StationListZipFunc(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<List<StationList>> call(Object o) {
        return zipStations((List<StationList>) o);
    }

    public Observable<List<StationList>> zipStations(List<StationList> stationLists) {
        List stationListObservables = new ArrayList<>();
        for (StationList stationList : stationLists) {
            stationListObservables.add(NewNearByFg.buildStationObservableOf(fragment, stationList));
        }
        // zip emits once per round, only after every source has produced its next value.
        return Observable.zip(stationListObservables, new StationListCollector(this));
    }


}
