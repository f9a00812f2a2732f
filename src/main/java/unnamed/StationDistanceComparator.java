/*
 * Orders stations by ascending distance, with the difference cast to int; distances 3.7 and 1.2
 * give 2.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;

import java.util.Comparator;

class StationDistanceComparator implements Comparator<Station> {
  final StationsDistanceSorter owner;

  StationDistanceComparator(StationsDistanceSorter stationsDistanceSorter) {
    this.owner = stationsDistanceSorter;
  }

  public int compare(Station station, Station station2) {
    return (int) (station.distance - station2.distance);
  }
}
