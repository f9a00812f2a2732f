/*
 * Passes a station list only if it is non-null and its line field is a non-empty list.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationListHasLinesFilter implements Func1<StationList, Boolean> {
  @Override public Boolean call(StationList stationList) {
    return stationList != null && stationList.line != null && !stationList.line.isEmpty();
  }
}
