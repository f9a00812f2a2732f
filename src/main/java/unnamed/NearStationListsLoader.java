/*
 * Turns a list of stations into an observable of their station lists. Each station gets a
 * near-by-stations observable built from the local flag and the city's api url. The zip waits for
 * one item from every per-station observable and collects all the station lists without a cap or a
 * sort.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearStationListsLoader implements Func1<List<Station>, Observable<List<StationList>>> {

  final boolean useLocal;

  /**
   * The city must carry a non-null api, because its url is read once per station.
   */
  final City city;

  public NearStationListsLoader(boolean b, City city) {
    this.useLocal = b;
    this.city = city;
  }

  @Override public Observable<List<StationList>> call(List<Station> list) {
    Log.i(ApiManageDoudou.getTag(), "call: will get stationlist");
    Observable<List<StationList>> observable;
    // Zipping no sources would emit nothing, so an empty input returns an empty list directly.
    if (list.isEmpty()) {
      observable = Observable.just(new ArrayList<StationList>());
    } else {
      List<Observable<StationList>> list2 = new ArrayList<>();
      for (Station station : list) {
        list2.add(ApiManageDoudou.getNearByStations(this.useLocal, station, this.city.api.url));
      }
      observable = Observable.zip((Iterable) list2, new StationListsCollector(this))
          .flatMap(new NearStationListsReturner(this));
    }
    return observable;
  }
}
