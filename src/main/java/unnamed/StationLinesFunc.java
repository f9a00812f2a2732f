/*
 * Looks up the lines serving a station, by station name, in the static line database when the flag
 * says local data is used, and attaches the station to the result. It returns null when the flag
 * is false or no lines are found, the same null-or-empty case that StationListFallbackFunc
 * replaces with a remote query.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public class StationLinesFunc implements Func1<Boolean, StationList> {
    final NewNearByModelImp model;
    final Station station;

    public StationLinesFunc(NewNearByModelImp model, Station station) {
        this.model = model;
        this.station = station;
    }

    @Override
    public StationList call(Boolean isLocal) {
        // A null Boolean throws NullPointerException here on unboxing.
        if (isLocal) {
            StaticLinesManager lineManager = new StaticLinesManager(MyApplication.instance);
            StationList stationList;
            stationList = lineManager.selectStationLines(station.name); // 车站的线路
            if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
                stationList.sta = station;
                return stationList;
            }
        }
        return null;
    }
}
