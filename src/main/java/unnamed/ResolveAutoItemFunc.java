/*
 * Turns a search suggestion into one station. Station suggestions with usable coordinates are
 * copied directly. Those without get their position and distance from a walking route queried by
 * name from the captured position. Points of interest resolve to the first station near their
 * coordinates, and any other type yields a single null.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.Api.CommontApi;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class ResolveAutoItemFunc implements Func1<AutoItem, Observable<Station>> {
    final NewNearByModelImp model;
    final double lat;
    final double lon;
    final String city;
    final String keyword;

    public ResolveAutoItemFunc(NewNearByModelImp model, double lat, double lon, String city, String keyword) {
        this.model = model;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.keyword = keyword;
    }

    @Override
    public Observable<Station> call(final AutoItem item) {
        if (item.type.equals("type_station")) {
            // Coordinates count as usable only if there are exactly two and both parse to values
            // above zero; a non-numeric entry throws NumberFormatException.
            if (item.pos == null || item.pos.length != 2 || !(Double.parseDouble(item.pos[0])
                    > 0) || !(Double.parseDouble(item.pos[1]) > 0)) {
                String location2 = lat + "," + lon;

                return CommontApi.getWalkDis(item.name, location2, city)
                        .flatMap(new WalkDistanceToStation(this, item));
            } else {
                Station station = new Station();
                station.id = item.id;
                station.name = item.name;
                station.pos = item.pos;
                station.distance = item.distance;

                return Observable.just(station);
            }
        } else if (item.type.equals("type_poi")) {
            // pos holds longitude then latitude, the order WalkDistanceToStation writes, so index
            // 1 is passed first and index 0 second.
            return NewNearByModelImp.fetchStationObservable(model, Double.parseDouble(item.pos[1]), Double.parseDouble(item.pos[0]), keyword)
                    .flatMap(new FirstNearStation(this));
        } else {
            Log.i(NewNearByModelImp.TAG, "call: get a null station");
            return Observable.just(null);
        }
    }
}
