/*
 * Predicate that passes a station list only when it is non-null and holds at least one station.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class NonEmptyStationsFilter implements Func1<List<Station>, Boolean> {
  public NonEmptyStationsFilter() {
  }

  @Override public Boolean call(List<Station> list) {
    return list != null && !list.isEmpty();
  }
}
