/*
 * Predicate that is true only for a non-null station list whose line list exists and holds at
 * least one line.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListHasLinesChecker implements Func1<StationList, Boolean> {
  @Override public Boolean call(StationList stationList) {
    return stationList != null && stationList.line != null && !stationList.line.isEmpty();
  }
}
