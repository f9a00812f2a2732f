/*
 * Observable source that asks the local stations store for stations within a distance limit of the
 * stored latitude and longitude. It emits that list to the subscriber once, if the list has
 * stations. The store helper is created and closed inside each subscription.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.ApiManageDoudou;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class LocalNearStationsSource implements Observable.OnSubscribe<List<Station>> {
  final double latitude;

  final double longitude;

  public LocalNearStationsSource(double d, double d2) {
    this.latitude = d;
    this.longitude = d2;
  }

  @Override public void call(Subscriber<? super List<Station>> subscriber) {
    MyApplication myApplication = MyApplication.instance;
    StaticStationsManager staticStationsManager = new StaticStationsManager(MyApplication.instance);
    List<Station> list = staticStationsManager.selectedLimitsDistanceStation(this.latitude, this.longitude);
    // The helper is closed right after the query, before the list is logged or emitted.
    staticStationsManager.closeHelper();
    Log.i(ApiManageDoudou.getTag(), "getNearFromLocal: get local stations.size()= " + list.size());
    // An empty result emits no item at all.
    if (list != null && !list.isEmpty()) {
      subscriber.onNext(list);
    }
  }
}
