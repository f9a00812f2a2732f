/*
 * Zip combiner that gathers the arguments that are station lists, in argument order, keeping at
 * most five.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class NearStationListsCollector implements FuncN<List<StationList>> {
  final NearStationListsFetcher owner;

  NearStationListsCollector(NearStationListsFetcher nearStationListsFetcher) {
    this.owner = nearStationListsFetcher;
  }

  @Override
  public List<StationList> call(Object... args) {
    List<StationList> list = new ArrayList<>();
    for (Object object : args) {
      if (object instanceof StationList) {
        // The size check runs before adding, so a sixth station list makes it return with five;
        // arguments of other types are skipped and are not counted.
        if (list.size() >= 5) {
          return list;
        }
        list.add((StationList) object);
      }
    }
    return list;
  }
}
