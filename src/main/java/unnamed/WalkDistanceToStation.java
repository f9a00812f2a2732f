/*
 * Builds a station from a search suggestion and a walking route result. The id and name come from
 * the suggestion, and the distance and position come from the route.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

class WalkDistanceToStation implements Func1<BaiduRepo.ResultBean.RoutesBean, Observable<Station>> {
    final ResolveAutoItemFunc owner;
    final AutoItem item;

    WalkDistanceToStation(ResolveAutoItemFunc owner, AutoItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Observable<Station> call(BaiduRepo.ResultBean.RoutesBean routesBean) {
        Station station = new Station();
        station.id = item.id;
        station.name = item.name;
        station.pos = item.pos;
        station.distance = routesBean.getDistance();

        // This replaces the suggestion's position set above with the route origin, stored as
        // longitude then latitude to match the pos order used elsewhere.
        station.pos = new String[]{"" + routesBean.getOriginLocation().getLng()
                ,"" + routesBean.getOriginLocation().getLat()};

        return Observable.just(station);
    }
}
