/*
 * Handles a tap on a hot-city row: it acts only when the network check passes and the city's
 * category is "0", and then either closes the current screen or asks CityListHolder to fetch that
 * city's details.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;

class CityItemClickListener implements View.OnClickListener {

    final City city;
    final HotCityAdapter adapter;

    CityItemClickListener(HotCityAdapter adapter, City city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        if (SystemUtils.hasNetWorkToast(adapter.holder.context, true)) {
            if ("0".equals(city.category)) {
                City cur_city = (City) MyApplication.instance.getData("cur_city");
                if (cur_city != null) {
                    // Matched by name; picking the city that is already current just finishes the
                    // host context, cast to Activity.
                    if (cur_city.name.equals(city.name)) {
                        ((Activity) (adapter.holder.context)).finish();
                    } else {
                        CityListHolder.fetchCityDetail(adapter.holder, city);
                    }
                } else {
                    // With no current city yet, status "1" gets a not-open toast instead of a
                    // fetch.
                    if ("1".equals(city.status)) {
                        ToastUtil.showToast(adapter.holder.context, R.string.city_not_open);
                    } else {
                        CityListHolder.fetchCityDetail(adapter.holder, city);
                    }
                }
            }
        }
    }

}
