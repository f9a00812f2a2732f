/*
 * Combines a station with its route result by copying the route distance into the station and
 * returning that same object, so the input station is mutated.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

class WalkDistanceZipper implements Func2<Station, BaiduRepo.ResultBean.RoutesBean, Station> {
    final WalkDistanceFunc owner;

    WalkDistanceZipper(WalkDistanceFunc owner) {
        this.owner = owner;
    }

    @Override
    public Station call(Station station, BaiduRepo.ResultBean.RoutesBean routesBean) {
        station.distance = routesBean.getDistance();
        return station;
    }
}
