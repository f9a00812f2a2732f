/*
 * For one station, emits its station list from the local lines store, looked up by name, when
 * local use is on and that list has lines. Otherwise it emits a new empty station list, and no
 * network call is made.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class StationLinesFetcher implements Func1<Station, Observable<StationList>> {
  final boolean useLocal;

  public StationLinesFetcher(boolean b) {
    this.useLocal = b;
  }

  @Override public Observable<StationList> call(Station station) {
    // if need to use local, try to get lines from local
    if (useLocal) {
      StationList stationList = new StaticLinesManager(MyApplication.instance)
              .selectStationLines(station.name);
      if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
        return Observable.just(stationList);
      }
    }
    return Observable.just(new StationList());
  }
}
