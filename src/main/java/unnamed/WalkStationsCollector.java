/*
 * Zip combiner for the walking distance step: it collects each argument that is a station into a
 * new list in argument order, which keeps the input station order.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.FuncN;

class WalkStationsCollector implements FuncN<List<Station>> {
  final WalkDistanceCalculator owner;

  WalkStationsCollector(WalkDistanceCalculator walkDistanceCalculator) {
    this.owner = walkDistanceCalculator;
  }

  public List<Station> call(Object... objArr) {
    List<Station> arrayList = new ArrayList();
    for (Object obj : objArr) {
      if (obj instanceof Station) {
        arrayList.add((Station) obj);
      }
    }
    return arrayList;
  }
}
