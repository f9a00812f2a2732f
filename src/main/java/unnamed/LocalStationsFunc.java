/*
 * Maps a flag that says whether local data is used into at most five nearby stations from the
 * static station database. It returns null when the flag is false or the query finds nothing, so
 * the next step must handle null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class LocalStationsFunc implements Func1<Boolean, List<Station>> {
    final NewNearByModelImp model;
    final double lat;
    final double lon;

    public LocalStationsFunc(NewNearByModelImp model, double lat, double lon) {
        this.model = model;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public List<Station> call(Boolean isLocal) {
        // isLocal is unboxed here, so a null Boolean throws NullPointerException.
        if (isLocal) {
            StaticStationsManager stationsManager = new StaticStationsManager(MyApplication.instance);
            List<Station> resStations = new ArrayList<>();
            List<Station> stations = stationsManager.selectedLimitsDistanceStation(lat, lon);
            // The helper is closed right after the query, before the rows are copied.
            stationsManager.closeHelper();
            if (stations != null && !stations.isEmpty()) {
                int num = 0;
                for (Station station : stations) {
                    // Only the first five rows are kept, in query order; with 12 results, num
                    // reaches 5 and the loop stops.
                    if (num < 5) {
                        resStations.add(station);
                    } else {
                        break;
                    }
                    ++num;
                }
                return resStations;
            }
        }
        return null;
    }
}
