/*
 * Writes the held station into the sta field of each passed station list and returns that same
 * object, so later steps can read sta.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationLineAttacher implements Func1<StationList, StationList> {
  final Station station;

  public StationLineAttacher(Station station) {
    this.station = station;
  }

  @Override public StationList call(StationList stationList) {
    stationList.sta = this.station;
    return stationList;
  }
}
