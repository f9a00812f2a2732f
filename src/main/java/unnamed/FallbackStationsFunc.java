/*
 * Used in a flatMap after a station lookup: a non-empty list passes through unchanged, while a
 * null or empty one is replaced by a remote query built from the coordinates and city captured at
 * construction.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FallbackStationsFunc implements Func1<List<Station>, Observable<List<Station>>> {
    final NewNearByModelImp model;
    final double lat;
    final double lon;
    final String city;

    public FallbackStationsFunc(NewNearByModelImp model, double lat, double lon, String city) {
        this.model = model;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
    }

    @Override
    public Observable<List<Station>> call(List<Station> stations) {
        // Null and empty both count as no result, and the log records which of the two occurred.
        if (stations == null || stations.isEmpty()) {
            Log.i(NewNearByModelImp.TAG, "call: stations == null?" + (stations == null));
            return ApiManageDoudou.getStation(lat, lon, city); // API 备用
        } else {
            return Observable.just(stations);
        }
    }
}
