/*
 * Loads the whole city table when an Observable is subscribed to and hands it to the subscriber as
 * one list. Each subscription runs a fresh query with the fragment's activity context, then emits
 * once and completes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CityListOnSubscribe implements Observable.OnSubscribe<List<City>> {
    final NewNearByFg fragment;

    public CityListOnSubscribe(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super List<City>> subscriber) {
        CityListManager listManager = new CityListManager(NewNearByFg.getActivityContext(fragment));
        List<City> cities = listManager.selectedAll();
        subscriber.onNext(cities);
        subscriber.onCompleted();
    }
}
