/*
 * Sorts the zipped station lists in place by ascending distance of each list's attached station.
 * It then re-emits the same list as a one-item observable so it can serve as the flatMap step
 * after the near lists zip.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class NearListsSorter implements Func1<List<StationList>, Observable<List<StationList>>> {
  final NearStationListsFetcher owner;

  NearListsSorter(NearStationListsFetcher nearStationListsFetcher) {
    this.owner = nearStationListsFetcher;
  }

  public Observable<List<StationList>> call(List<StationList> list) {
    Log.i(ApiManageDoudou.getTag(), "call: get the stationlists");
    Collections.sort(list, new StationListDistanceComparator(this));
    return Observable.just(list);
  }
}
