/*
 * Zip function that copies the route's distance into the station's distance field and returns the
 * same station.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

class WalkDistanceApplier implements Func2<Station, BaiduRepo.ResultBean.RoutesBean, Station> {
  final WalkDistanceCalculator owner;

  WalkDistanceApplier(WalkDistanceCalculator walkDistanceCalculator) {
    this.owner = walkDistanceCalculator;
  }

  public Station call(Station station, BaiduRepo.ResultBean.RoutesBean routesBean) {
    station.distance = routesBean.getDistance();
    return station;
  }
}
