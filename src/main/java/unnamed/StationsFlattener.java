/*
 * Emits each station of the list in order as a separate item and then completes; an empty list
 * emits none.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

// flat map stations list to station
public final class StationsFlattener implements Func1<List<Station>, Observable<Station>> {
  @Override public Observable<Station> call(List<Station> list) {
    return Observable.from(list);
  }
}
