/*
 * Rx map step that turns a station-list API reply into a StationList tagged with the given
 * Station. A successful reply yields its own result; a null or failed reply yields a new empty
 * StationList carrying the station instead of null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class ResultToStationList implements Func1<BaseRevResult<StationList>, StationList> {
    final Station station;

    public ResultToStationList(Station station) {
        this.station = station;
    }

    public StationList toStationList(BaseRevResult<StationList> stationListBaseRevResult) {
        if (stationListBaseRevResult != null && stationListBaseRevResult.isSuccess()) {
            StationList data = stationListBaseRevResult.getResult();
            // The station is written into the reply's own result object.
            data.sta = station;
            return data;
        } else {
            StationList databPasreError = new StationList();
            databPasreError.sta = station;
            return databPasreError;
        }
    }

    @Override
    public StationList call(BaseRevResult<StationList> stationListBaseRevResult) {
        return toStationList(stationListBaseRevResult);
    }
}
