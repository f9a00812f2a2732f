/*
 * Returns the station list's own line list, or a new empty list when the station list or its line
 * field is null.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class LinesExtractor implements Func1<StationList, List<Line>> {
  @Override public List<Line> call(StationList stationList) {
    List<Line> list;
    if (stationList != null && stationList.line != null) {
      list = stationList.line;
    } else {
      list = new ArrayList<>();
    }
    return list;
  }
}
