/*
 * Attaches a station to the StationList captured at construction and emits that same list. The
 * captured object is mutated, so each call overwrites sta and every emission refers to one shared
 * instance.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public class SetStationFunc implements Func1<Station, Observable<StationList>> {
    final NewNearByFg fragment;
    final StationList stationList;

    public SetStationFunc(NewNearByFg fragment, StationList stationList) {
        this.fragment = fragment;
        this.stationList = stationList;
    }

    @Override
    public Observable<StationList> call(Station station) {
        stationList.sta = station;
        return Observable.just(stationList);
    }
}
