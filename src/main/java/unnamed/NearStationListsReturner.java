/*
 * Pass-through flatMap step after the loader's zip: it logs that the station lists arrived and
 * wraps the unchanged list in a one-item observable.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class NearStationListsReturner implements Func1<List<StationList>, Observable<List<StationList>>> {
  final NearStationListsLoader owner;

  NearStationListsReturner(NearStationListsLoader nearStationListsLoader) {
    this.owner = nearStationListsLoader;
  }

  public Observable<List<StationList>> call(List<StationList> list) {
    Log.i(ApiManageDoudou.getTag(), "call: get the stationlists");
    return Observable.just(list);
  }
}
