/*
 * For up to five stations, pairs each station with a walking route request from the stored
 * latitude and longitude to the station's pos. WalkDistanceApplier writes each route's distance
 * onto its station. The per-station results are zipped back into one list. An empty input is
 * re-emitted unchanged.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.CommontApi;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

// calculate the walking distances of the first five stations
public final class WalkDistanceCalculator implements Func1<List<Station>, Observable<List<Station>>> {
  final double latitude;

  final double longitude;

  public WalkDistanceCalculator(double d, double d2) {
    this.latitude = d;
    this.longitude = d2;
  }

  @Override public Observable<List<Station>> call(List<Station> list) {
    Observable<List<Station>> observable;
    if (!list.isEmpty()) {
      List<Observable<Station>> list2 = new ArrayList<>();
      for (Station aList : list) {
        // The cap is checked before adding, so a list of eight stations yields five requests, and
        // the last three are left out of the output.
        if (list2.size() >= 5) {
          break;
        }
        // zip each station with its walking distance
        list2.add(Observable.just(aList)
            .zipWith(CommontApi.getWalkDis(this.latitude, this.longitude,
                Double.parseDouble(aList.pos[1]), Double.parseDouble(aList.pos[0]), ""), new WalkDistanceApplier(this)));
      }
      observable = Observable.zip(list2, new WalkStationsCollector(this));
    } else {
      Log.i(ApiManageDoudou.getTag(), "call: " + list.size());
      observable = Observable.just(list);
    }
    return observable;
  }
}
