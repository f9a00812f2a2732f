/*
 * Predicate that passes any non-null station list, including an empty one.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.functions.Func1;

public final class NonNullStationsFilter implements Func1<List<Station>, Boolean> {
  public NonNullStationsFilter() {
  }

  @Override public Boolean call(List<Station> list) {
    return list != null;
  }
}
