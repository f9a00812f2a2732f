/*
 * Reduces a list of nearby stations to its first element, which ResolveAutoItemFunc uses to turn a
 * point of interest into a station.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class FirstNearStation implements Func1<List<Station>, Observable<Station>> {
    final ResolveAutoItemFunc owner;

    FirstNearStation(ResolveAutoItemFunc owner) {
        this.owner = owner;
    }

    @Override
    public Observable<Station> call(List<Station> nearStations) {
        if (nearStations == null || nearStations.isEmpty()) {
            Log.i(NewNearByModelImp.TAG, "call: near is empty");
            // A null or empty list yields a single null item rather than an empty stream, so
            // downstream still receives one emission.
            return Observable.just(null);
        } else {
            return Observable.just(nearStations.get(0));
        }
    }
}
