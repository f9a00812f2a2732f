/*
 * Rx step that checks a Baidu directions reply and, when it succeeded but holds no routes, queries
 * the Baidu service again for a walking route between the stored origin and destination. A reply
 * that has routes passes through unchanged; a non-zero status is logged and null is emitted.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.CommontApi;
import com.galbetra.ZhangChengTongBus.Api.CommontServiceManager;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class BaiduWalkingRouteFallback implements Func1<BaiduRepo, Observable<BaiduRepo>> {
    final String origin;
    final String destination;

    public BaiduWalkingRouteFallback(String origin, String destination) {
        this.origin = origin;
        this.destination = destination;
    }


    @Override
    public Observable<BaiduRepo> call(BaiduRepo baiduRepo) {
        // Status 0 counts as success; any other value goes to the else branch.
        if (baiduRepo.getStatus() == 0) {
            List<BaiduRepo.ResultBean.RoutesBean> routesBeen = baiduRepo.getResult().getRoutes();
            if (routesBeen != null && !routesBeen.isEmpty()) {
                return Observable.just(baiduRepo);
            }

            // Name of the first origin candidate in the reply, sent along with the walking
            // request.
            String  route_dest= baiduRepo.getResult().getOrigin().getContent().get(0).getName();

            final Observable<BaiduRepo> realData = CommontServiceManager.getBaiduService().getWorkDistance(
                    "walking",route_dest,
                    origin, destination, "json",
                  "YOUR_BAIDU_AK");

            return realData;
        } else {
            Log.i(CommontApi.getTag(), "call: get a error in baidu web api");
            return Observable.just(null);
        }
    }
}
