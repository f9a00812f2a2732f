/*
 * Flattens a country, province and city tree into one City list, writing each city's province name
 * onto it, and stores a city list through CityListManager.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.Country;
import com.galbetra.app.bus.model.galbetra.Province;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {

    /**
     * 获取城市列表
     */
    public static List<City> getCityList(Context context,List<Country> countrys) {
        // The list is allocated before the walk. If the walk throws on a null nested list, the
        // error is logged and the cities added so far are returned.
        List<City> cityList = null;
        try{
            //获取到数据返回到cityList
            cityList = new ArrayList<>();
            for(int i= 0;i<countrys.size();i++){
                Country country = countrys.get(i);
                for(int j = 0;j<country.province.size();j++){
                    Province province = country.province.get(j);
                    for(int k=0;k<province.city.size();k++){
                        City city = province.city.get(k);
                        // This changes the caller's City objects in place rather than copies.
                        city.provice = province.name;
                        cityList.add(city);
                    }
                }
            }
        }catch (Exception e){
            DebugUtil.printDebugInfo("CityUtil——getCityList——error");
        }

        return cityList;
    }


    /**
     * 城市列表保存
     */
    public static void saveCityList(Context context, List<City> cityList) {
        try{
            // Any exception from creating the manager or inserting is printed and swallowed, so
            // the caller cannot tell whether the save worked.
            CityListManager manager = new CityListManager(context);
            manager.insert(cityList);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
