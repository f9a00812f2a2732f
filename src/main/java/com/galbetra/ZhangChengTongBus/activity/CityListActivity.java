/*
 * Lets the user choose the city whose bus data the app uses. CityListLoadTask loads the list and
 * showCities hands it to CityListHolder. Tapping a city or the current-location row leads to
 * switchToCity, which starts getCityDetailAsynTask and stops a running GetOffBusService. The
 * current-location row is derived in matchCurrentCity by substring-matching city and district
 * names kept in MyApplication against the loaded cities. CityListLocationReceiver is registered
 * for doudou_action_location from onCreate to onDestroy, and the static helpers expose private
 * steps to code outside the class.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CityListAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.CityListType;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityListLocationReceiver;
import unnamed.CityListLoadTask;

public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, IValueNames {


    private CityListHolder cityListHolder;
    private CityListAdapter listAdapter;
    private List<City> cities = new ArrayList<>();

    /**
     * True when the last match in matchCurrentCity was on the district rather than the city.
     */
    private boolean isDistrictMatch;

    /**
     * Set to LOCATION once both a city and a district name are known, and to NULL otherwise.
     * onClick ignores the current-location row unless it is LOCATION.
     */
    private CityListType listType;
    /**
     * Set true by matchCurrentCity when a loaded city matches; nothing here sets it back to false.
     */
    private boolean hasMatch;
    private BroadcastReceiver locationReceiver = new CityListLocationReceiver(this);
    /**
     * When true, a located city that is already current closes the screen instead of switching.
     */
    private boolean isFromMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city_list);
        super.onCreate(savedInstanceState);
        setTitleText(R.string.choose_city);

        // Unregistered in onDestroy, so the receiver lives exactly as long as the activity.
        registReceiver(locationReceiver, "doudou_action_location");
    }

    @Override
    protected void initData() {
        isFromMenu = getIntent().getBooleanExtra("is_from_munu", false);
        CityListLoadTask cityListLoadTask = new CityListLoadTask(this, context);
        cityListLoadTask.execute();
    }

    @Override
    protected void initView() {
        cityListHolder = new CityListHolder(context, this,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Only request code 0 is handled. Success means the last grant result is 0, the
                // value of PackageManager.PERMISSION_GRANTED.
                if (grantResults.length > 0 && grantResults[grantResults.length - 1] == 0) {
                    Toast.makeText(this, "已经获取权限了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "不想", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only with network, as hasNetWorkToast decides. Only category "0" rows are cities;
        // the header rows from groupCitiesByInitial have category "1" and are ignored. Tapping the
        // city that is already current just closes the screen. With no current city, a status of
        // "1" shows the not-open toast instead of switching.
        if (SystemUtils.hasNetWorkToast(context, true)) {
            //关闭键盘
            if (cityListHolder != null) {
                SystemUtils.hideKeyboard(context, cityListHolder.getSearchListView());
            }
            City curCity = (City) parent.getAdapter().getItem(position);
            if ("0".equals(curCity.category)) {
                City curCity1 = (City) MyApplication.instance.getData("cur_city");
                if (curCity1 != null) {
                    //点击的城市和原来的城市是相同的
                    if (curCity1.name.equals(curCity.name)) {
                        finish();

                    } else {
                        switchToCity(curCity);
                    }
                } else {
                    if ("1".equals(curCity.status)) {
                        ToastUtil.showToast(context, R.string.city_not_open);
                    } else {
                        switchToCity(curCity);

                    }
                }
            }
        }
    }

    /**
     * 处理点击“当前”的Item
     */
    @Override
    public void onClick(View v) {
        // Ignored until a location match has run and cities are loaded. The city name loses its 市
        // suffix and the district its last character, so a one-character district yields no key
        // and nothing happens. A located city containing the current city's name closes the screen
        // when opened from the menu; every other case searches the list by name.
        if (v.getId() == R.id.rel_current_city) {
            if (listType == null || listType != CityListType.LOCATION ||
                    cities == null || cities.isEmpty()) {
                return;
            }
            String city = (String) MyApplication.instance.getData("cur_city_name");
            String district = (String) MyApplication.instance.getData("cur_district_name");
            City curCity = (City) MyApplication.instance.getData("cur_city");

            if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(city)) {

                city = city.replace("市", "");
                String zoneStrim = null;
            if(district.length()>1){
                zoneStrim = district.substring(0, district.length() - 1);

            }
                //至少要拿到城市信息
                if (!TextUtils.isEmpty(zoneStrim) && !TextUtils.isEmpty(city)){

                    if(curCity != null){
                        //还在原来的城市
                        if(city.contains(curCity.name)){
                            if(isFromMenu){
                                finish();
                            }else {
                                selectCityByName(city);

                            }
                        }else {
                            selectCityByName(city);
                        }
                    }else {
                        selectCityByName(city);
                    }
                }

            } else {
                ToastUtil.showToast(context, R.string.no_city);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Reduces the names to keys by dropping 市 from the city and the last character from the
     * district, so district AB区 becomes AB. Cities are scanned in list order and the first hit
     * wins. Within each city the district key is tried before the city key, so an earlier city
     * that matches only by city wins over a later district match.
     */
    private void matchCurrentCity() {
        cityListHolder.showLayout();
        String city = (String) MyApplication.instance.getData("cur_city_name");
        String district = (String) MyApplication.instance.getData("cur_district_name");
        if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(city)) {
            listType = CityListType.LOCATION;
            String cityKey = city.replace("市", "");
            String districtKey = district.substring(0, district.length() - 1);
            //掩盖策略，逐个匹配所有城市，找出当前城市
            for (City curCity : cities) {
                if (!districtKey.isEmpty() && curCity.name.contains(districtKey)) {
                    hasMatch = true;
                    isDistrictMatch = true;
                    onCityMatched(district, curCity);
                    return;
                } else if (curCity.name.contains(cityKey)) {
                    hasMatch = true;
                    isDistrictMatch = false;
                    onCityMatched(city, curCity);
                    return;
                }
            }
            // With no match the label shows the city name followed by the no-real-bus note,
            // because isDistrictMatch is only set together with hasMatch.
            if (!hasMatch) {
                if (isDistrictMatch) {
                    String failedCity = district + "(" + getString(R.string.no_real_bus_data) + ")";
                    cityListHolder.setCity(failedCity);
                } else {
                    String failedCity = city + "(" + getString(R.string.no_real_bus_data) + ")";
                    cityListHolder.setCity(failedCity);
                }

            }
        } else {
            // Without both names the row shows no_city and a new location request starts.
            listType = CityListType.NULL;
            cityListHolder.setCity(getString(R.string.no_city));
            MyApplication.instance.startLocation();
        }

    }

    /**
     * Labels the row with whichever name the caller passed. It shows the real-bus part for offer
     * levels 1 and 3, and the offline-map part when DownloadManager reports a stored map for the
     * city.
     */
    private void onCityMatched(String district, City curCity) {
        if (isDistrictMatch) {
            cityListHolder.setCity(district);
        } else {
            cityListHolder.setCity(district);
        }

        if (curCity.offer_level == 1 || curCity.offer_level == 3) {
            cityListHolder.showRealBus();
        } else {
            cityListHolder.dissRealBus();
        }
        if (DownloadManager.getInstance(context).isExitOfflineMap(curCity)) {
            cityListHolder.showOfflineMap();
        } else {
            cityListHolder.dissOfflineMap();
        }
    }

    public static void runMatchCurrentCity(CityListActivity activity) {
        activity.matchCurrentCity();
    }

    public static void applyCities(CityListActivity activity, List result) {
        activity.showCities(result);
    }

    /**
     * The first call creates the adapter and wires the holder and item listener; later calls only
     * replace the adapter's list. The list is kept for matching and name search.
     */
    private void showCities(List<City> cities) {
        this.cities = cities;
        if (listAdapter == null) {
            listAdapter = new CityListAdapter(context, cities);
            cityListHolder.setAdapter(listAdapter, cities);
            cityListHolder.setOnItemClick(this);
        } else {
            listAdapter.setList(cities);
        }

    }

    public static List buildCityGroups(List result) {
        return groupCitiesByInitial(result);
    }

    /**
     * Starts loading the chosen city's details. If the service registered under this package's
     * .service.GetOffBusService name is running, it is stopped and the user is told.
     */
    private void switchToCity(City curCity) {
        DebugUtils.printDebugInfo("cityListActivity", "");
        //切换城市
        getCityDetailAsynTask cityTask = new getCityDetailAsynTask(context, curCity,true);
        cityTask.execute();
        //如果下车提醒服务正在运行，则关闭
        if (SystemUtils.isServiceRunning(context, (getPackageName() + ".service.GetOffBusService"))) {
            Intent offBus = new Intent(context, GetOffBusService.class);
            stopService(offBus);
            ToastUtil.showToast(context, R.string.change_city_stop_off_waiting);
        }
    }

    /**
     * Switches to the first loaded city whose name contains the key, so at most one switch
     * happens.
     */
    private void selectCityByName(String city) {
        for (City curCity1 : cities) {
            if (curCity1.name.contains(city)) {
                switchToCity(curCity1);
                break;
            }
        }
        if (!hasMatch) {
            ToastUtil.showToast(context, R.string.no_real_bus_data);
        }
    }


    /**
     * 将城市列表按照A～Z首字母分组
     * 结构为：第一个元素是category=1,name为首字母,code为首字母
     * 即：{partition{city,city},partition{city,city}...
     */
    private static List<City> groupCitiesByInitial(List<City> cities) {
        // Expects cities sorted by code with non-empty codes, since a header is emitted each time
        // the first letter differs from the previous city's. Unsorted input repeats a letter's
        // header and lists that letter's cities again under each copy. For example, codes bj, bd,
        // cq give B, bj, bd, C, cq.
        List<City> result = new ArrayList<>();
        List<String> firstNames = new ArrayList<>();
        List<String> initials = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            String curName = cities.get(i).code.substring(0, 1).toUpperCase();
            String prevName;
            if (i - 1 >= 0) {
                City prevCity = cities.get(i - 1);
                prevName = prevCity.code.substring(0, 1).toUpperCase();
            } else {
                prevName = " ";
            }
            firstNames.add(curName);
            if (!prevName.equals(curName)) {
                initials.add(curName);
            }
        }
        // Within each group, cities follow their header in input order, found by a full scan of
        // firstNames for each letter.
        for (int i = 0; i < initials.size(); i++) {
            City initCity = new City();
            initCity.category = "1";
            initCity.name = initials.get(i);
            initCity.code = initials.get(i);
            result.add(initCity);
            for (int j = 0; j < firstNames.size(); j++) {
                if (firstNames.get(j).equals(initials.get(i))) {
                    City city = cities.get(j);
                    result.add(city);
                }
            }
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (cityListHolder != null) {
            cityListHolder.closeOverlay();
        }
    }
}
