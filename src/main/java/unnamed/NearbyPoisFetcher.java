/*
 * Given a flag, fetches nearby stations as a result wrapper. When the flag is true and both
 * entries of the city's pos exceed 1, the local stations store is queried near that position. A
 * non-empty local hit is returned as a success result built by hand. Every other case asks the
 * service at the city's api url for points near the stored latitude and longitude within radius.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class NearbyPoisFetcher implements Func1<Boolean, Observable<BaseRevResult<List<Station>>>> {
  final double latitude;

  final double longitude;

  final int radius;
  final City city;

  public NearbyPoisFetcher(City city, double d, double d2, int i) {
    this.city = city;
    this.latitude = d;
    this.longitude = d2;
    this.radius = i;
  }

  @Override public Observable<BaseRevResult<List<Station>>> call(Boolean aBoolean) {
    Observable<BaseRevResult<List<Station>>> just;
    String location;
    if (aBoolean) {
      MyApplication myApplication = MyApplication.instance;
      StaticStationsManager staticStationsManager = new StaticStationsManager(MyApplication.instance);
      // Both pos values must exceed 1 before the local query runs; a city with pos {0, 0} goes
      // straight to the network.
      boolean checkPos = city.pos[1] > 1d && city.pos[0] > 1d;
      if (checkPos) {
        List<Station> list = staticStationsManager.selectedLimitsDistanceStation(this.city.pos);
        staticStationsManager.closeHelper();
        if (list != null && !list.isEmpty()) {
          BaseRevResult<List<Station>> baseRevResult = new BaseRevResult<>();
          baseRevResult.setSuccess(1);
          baseRevResult.setResult(list);
          just = Observable.just(baseRevResult);
          return just;
        }
      }
    }
    // The location is sent as latitude, a comma, then longitude; for example 31.2 and 121.5 give
    // "31.2,121.5".
    location = this.latitude + "," + this.longitude;
    just = ApiManageDoudou.getService(this.city.api.url).getNearByPois(location, this.radius, "", "", 50);
    return just;
  }
}
