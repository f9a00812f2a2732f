/*
 * Asks the presenter for a station's distance data, measured from a point chosen from the
 * fragment's state. It uses the current fix and current city when checkCurrentCityOf accepts them,
 * and otherwise the default coordinates with the selected city.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class DistanceStationFunc implements Func1<Station, Observable<Station>> {
    final NewNearByFg fragment;

    public DistanceStationFunc(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<Station> call(Station station) {
        double latArrange = fragment.latCur;
        double lonArange = fragment.lonCur;
        String cityArange = fragment.currentCity;
        if (!NewNearByFg.checkCurrentCityOf(fragment)) {
            latArrange = fragment.defaultLat;
            lonArange = fragment.defaultLon;
            cityArange = fragment.selectedCity;
        }
        // This check runs after the city test, so even a current-city fix falls back to the
        // defaults if isValidLocation rejects its coordinates.
        if (!fragment.isValidLocation(latArrange, lonArange)) {
            latArrange = fragment.defaultLat;
            lonArange = fragment.defaultLon;
            cityArange = fragment.selectedCity;
        }
        return fragment.presenter.getDistanceStation(station, latArrange, lonArange, cityArange);
    }
}
