/*
 * Maps a Baidu directions reply to its first route: a null reply or a non-zero status emits null,
 * and a successful reply emits routes.get(0), which requires a non-empty route list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import rx.Observable;
import rx.functions.Func1;

public final class FirstBaiduRoute implements Func1<BaiduRepo, Observable<BaiduRepo.ResultBean.RoutesBean>> {

    @Override
    public Observable<BaiduRepo.ResultBean.RoutesBean> call(BaiduRepo baiduRepo) {
        if (baiduRepo == null) {
            return Observable.just(null);
        }
        if (baiduRepo.getStatus() == 0) {
            return Observable.just(baiduRepo.getResult().getRoutes().get(0));
        }
        return Observable.just(null);
    }

}
