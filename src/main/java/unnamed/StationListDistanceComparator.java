/*
 * Orders station lists by ascending distance of each list's sta, with the difference cast to int;
 * every compared list needs a non-null sta.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.Comparator;

class StationListDistanceComparator implements Comparator<StationList> {
  final NearListsSorter owner;

  StationListDistanceComparator(NearListsSorter nearListsSorter) {
    this.owner = nearListsSorter;
  }

  public int compare(StationList stationList, StationList stationList2) {
    return (int) (stationList.sta.distance - stationList2.sta.distance);
  }
}
