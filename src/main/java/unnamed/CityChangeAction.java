/*
 * Takes a city list from an RxJava stream and, when an entry matches the fragment's current city,
 * stores it as the pending city and asks the fragment to show the change-city dialog for that
 * name.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

import rx.functions.Action1;

public class CityChangeAction implements Action1 {

    final NewNearByFg fragment;

    public CityChangeAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        onCityList((List<City>) o);
    }

    public void onCityList(List<City> cities) {
        for (City city : cities) {
            // Both names have every '市' removed before comparing, so "X市" matches "X"; the loop
            // does not break, so the last matching entry wins.
            if (city.name.replace("市", "").equals(fragment.currentCity.replace("市", ""))) {
                fragment.pendingCity = city;
            }
        }
        if (fragment.pendingCity != null) {
            NewNearByFg.showChangeCityDialogOf(fragment, fragment.pendingCity.name);
        }
    }
}
