/*
 * Sorts the incoming station list in place by ascending distance and re-emits that same list as a
 * one-item observable for flatMap.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class StationsDistanceSorter implements Func1<List<Station>, Observable<List<Station>>> {
  public StationsDistanceSorter() {
  }

  @Override public Observable<List<Station>> call(List<Station> list) {
    Collections.sort(list, new StationDistanceComparator(this));
    return Observable.just(list);
  }
}
