package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import rx.Observable;
import unnamed.BaiduWalkingRouteFallback;
import unnamed.FirstBaiduRoute;

/**
 * Walking distance between two places, as the first route of the walking-route service.
 */
public class CommontApi {

    private static final String TAG = "CommontApi";

    public static String getTag() {
        return TAG;
    }

    /**
     * origin and destination are "lat,lng" or a place name; city is the region to resolve names
     * in. Emits null when the service reports an error.
     */
    public static Observable<BaiduRepo.ResultBean.RoutesBean> getWalkDis(String origin, String destination, String city) {
        return CommontServiceManager.getBaiduService()
                .getWorkDistance("walking", city, origin, destination, "json", "YOUR_BAIDU_AK")
                .flatMap(new BaiduWalkingRouteFallback(origin, destination))
                .flatMap(new FirstBaiduRoute());
    }

    public static Observable<BaiduRepo.ResultBean.RoutesBean> getWalkDis(double lat1, double lon1, double lat2, double lon2, String city) {
        return getWalkDis(lat1 + "," + lon1, lat2 + "," + lon2, city);
    }
}
