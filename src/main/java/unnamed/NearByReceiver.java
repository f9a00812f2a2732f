/*
 * Handles the fragment's broadcasts by action. A city change copies the city stored in
 * MyApplication into the fragment, then loads stations or restarts location. A refresh restarts
 * location, and a map pick passes a Station to the presenter. A Wi-Fi state change checks
 * connectivity on the io scheduler and reloads station lines on the main thread when online.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NearByReceiver extends BroadcastReceiver {

    final NewNearByFg fragment;

    public NearByReceiver(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(NewNearByFg.getLogTag(), "onReceive: " + action);
        if ("action_change_city".equals(action)) {
            City city = (City) (MyApplication.instance.getData("cur_city"));
            if (city == null) {
                return;
            }
            fragment.selectedCity = city.name;
            // pos is read as [lon, lat]: index 1 becomes the latitude and index 0 the longitude.
            fragment.defaultLat = city.pos[1];
            fragment.defaultLon = city.pos[0];
            fragment.apiUrl = city.api.url;
            // When checkCurrentCityOf returns false, stations are loaded directly for the selected
            // city's default position; otherwise location is started again.
            if (!NewNearByFg.checkCurrentCityOf(fragment)) {
                fragment.presenter. loadStations(fragment.defaultLat, fragment.defaultLon, fragment.apiUrl);

            } else {
                fragment.startLocation();
            }


        } else if (action.equals("NearByFg_ACTION_REFRESH")) {
            fragment.startLocation();
        } else if (action.equals("KEY_ACTION_GET_STATION_FROM_MAP")) {
            Object station = MyApplication.instance.getData("NearByFg_STATION");
            if (station instanceof Station) {
                fragment.presenter.getStation((Station) station);
            }
        } else if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {

            Observable.create(new NetworkOnlineOnSubscribe(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WifiStateAction(this));
        }
    }
}
