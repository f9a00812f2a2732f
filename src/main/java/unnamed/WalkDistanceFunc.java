/*
 * Pairs a station with a walking route query from the station's position to the captured
 * coordinates. It then emits the station with its distance replaced by the route distance through
 * WalkDistanceZipper.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.ZhangChengTongBus.Api.CommontApi;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class WalkDistanceFunc implements Func1<Station, Observable<? extends Station>> {
    final NewNearByModelImp model;
    final double lat;
    final double lon;
    final String city;

    public WalkDistanceFunc(NewNearByModelImp model, double lat, double lon, String city) {
        this.model = model;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
    }

    @Override
    public Observable<? extends Station> call(Station station) {
        // pos holds longitude then latitude, so it is swapped to give the same lat,lon order as
        // the second location.
        String location1 = station.pos[1] + "," + station.pos[0];
        String location2 = lat + "," + lon;
        return Observable.just(station).zipWith(CommontApi.getWalkDis(location1, location2, city),
                new WalkDistanceZipper(this));
    }
}
