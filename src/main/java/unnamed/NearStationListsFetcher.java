/*
 * Turns a list of stations into an observable of their station lists. Each station gets a lookup
 * from the API manager's local SQL observable, and the lookups are zipped into one list of up to
 * five station lists. That list is then sorted by station distance.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearStationListsFetcher implements Func1<List<Station>, Observable<List<StationList>>> {
  final boolean useLocal;

  public NearStationListsFetcher(boolean b) {
    this.useLocal = b;
  }

  @Override public Observable<List<StationList>> call(List<Station> list) {
    Log.i(ApiManageDoudou.getTag(), "getNearFromLocal: will get stationlist");
    Observable<List<StationList>> observable;
    // Zipping no sources would emit nothing, so an empty input returns an empty list directly.
    if (list.isEmpty()) {
      observable = Observable.just(new ArrayList<StationList>());
    } else {
      List<Observable<StationList>> list2 = new ArrayList<>();
      for (Station station : list) {
        list2.add(ApiManageDoudou.getLocalSqlObservable(this.useLocal, station));
      }
      observable = Observable.zip((Iterable) list2, new NearStationListsCollector(this))
          .flatMap(new NearListsSorter(this));
    }
    return observable;
  }
}
