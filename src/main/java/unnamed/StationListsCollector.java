/*
 * Zip combiner for the near station lists loader: it copies every argument that is a station list
 * into a new list in argument order, with no cap, and drops anything else.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class StationListsCollector implements FuncN<List<StationList>> {
  final NearStationListsLoader owner;

  StationListsCollector(NearStationListsLoader nearStationListsLoader) {
    this.owner = nearStationListsLoader;
  }

  public List<StationList> call(Object... objArr) {
    List<StationList> arrayList = new ArrayList();
    for (Object obj : objArr) {
      if (obj instanceof StationList) {
        arrayList.add((StationList) obj);
      }
    }
    return arrayList;
  }
}
