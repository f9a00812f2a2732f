/*
 * Keeps a StationList that has at least one line and otherwise substitutes a remote lookup for the
 * captured station and line key. A null list, a null line field and an empty line list are all
 * treated alike as no data.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public class StationListFallbackFunc implements Func1<StationList, Observable<? extends StationList>> {
    final NewNearByModelImp model;
    final Station station;
    final String lineKey;

    public StationListFallbackFunc(NewNearByModelImp model, Station station, String lineKey) {
        this.model = model;
        this.station = station;
        this.lineKey = lineKey;
    }

    @Override
    public Observable<? extends StationList> call(StationList stationList) {
        if (stationList == null || stationList.line == null || stationList.line.isEmpty()) {
            return ApiManageDoudou.getStationList(station, lineKey);
        } else {
            return Observable.just(stationList);
        }
    }
}
