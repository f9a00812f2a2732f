/*
 * Sets the held station as the sta of each passed station list and returns that same, mutated
 * object.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationAttacher implements Func1<StationList, StationList> {
  final Station station;

  public StationAttacher(Station station) {
    this.station = station;
  }

  @Override public StationList call(StationList stationList) {
    stationList.sta = station;
    return stationList;
  }
}
