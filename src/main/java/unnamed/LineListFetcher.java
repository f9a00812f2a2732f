/*
 * For one station, produces an observable of its line list wrapped in a result. When local use is
 * on and the local lines store has a non-empty line list under the station's name, that list is
 * emitted at once. Otherwise the service at the stored url is asked for the station's lines.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.functions.Func1;

public final class LineListFetcher implements Func1<Station, Observable<BaseRevResult<StationList>>> {
  final boolean useLocal;

  final String url;

  public LineListFetcher(boolean useLocal, String url) {
    this.useLocal = useLocal;
    this.url = url;
  }

  @Override public Observable<BaseRevResult<StationList>> call(Station station) {
    // if need to use local, try to get lines from local
    if (useLocal) {
      StationList stationList = new StaticLinesManager(MyApplication.instance)
          .selectStationLines(station.name);
      if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
        // The local hit is wrapped in the same result type the network call returns, so both
        // branches feed the same downstream steps.
        BaseRevResult<StationList> result = new BaseRevResult<>();
        result.setSuccess(1);
        result.setResult(stationList);
        return Observable.just(result);
      }
    }
    // get results from network
    Observable<BaseRevResult<StationList>> observable;
    // The network lookup is keyed by station id, while the local lookup is keyed by station name.
    observable = ApiManageDoudou.getService(this.url).getLineList(station.id);
    return observable;
  }
}
