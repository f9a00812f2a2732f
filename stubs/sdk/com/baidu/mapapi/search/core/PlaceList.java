// Stand-in data, no class of the Baidu SDK: the few places (bd09ll) and cities that the search, geocoder and offline-map stand-ins know, in place of Baidu's servers.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {
    public static final class City {
        public final int id;
        public final String name;
        public final String code;
        /** Size of the city's offline map package in bytes. */
        public final long size;

        City(int id, String name, String code, long size) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.size = size;
        }
    }

    private static final PoiInfo.POITYPE P = PoiInfo.POITYPE.POINT, B = PoiInfo.POITYPE.BUS_STATION;

    public static final List<City> CITIES = Arrays.asList(
            new City(194, "厦门", "xiamen", 23860000L),
            new City(134, "泉州", "quanzhou", 31420000L));

    private static final Object[][] PLACES = {
            {"厦门", "厦门站", "思明区厦禾路900号", P, 24.4741, 118.1213},
            {"厦门", "火车站", "公交站 思明区厦禾路", B, 24.4735, 118.1198},
            {"厦门", "厦门北站", "集美区岩内路", P, 24.6411, 118.0789},
            {"厦门", "厦门高崎国际机场", "湖里区翔云一路", P, 24.5418, 118.1351},
            {"厦门", "厦门大学", "思明区思明南路422号", P, 24.4430, 118.1042},
            {"厦门", "厦大", "公交站 思明区思明南路", B, 24.4446, 118.1028},
            {"厦门", "中山路步行街", "思明区中山路", P, 24.4616, 118.0905},
            {"厦门", "鼓浪屿", "思明区鼓浪屿", P, 24.4525, 118.0745},
            {"厦门", "集美学村", "集美区嘉庚路", P, 24.5826, 118.1077},
            {"泉州", "泉州站", "丰泽区北峰街道", P, 24.9597, 118.5562},
            {"泉州", "泉州火车站", "公交站 丰泽区北峰街道", B, 24.9605, 118.5570},
            {"泉州", "开元寺", "鲤城区西街176号", P, 24.9185, 118.5912},
            {"泉州", "开元寺", "公交站 鲤城区西街", B, 24.9170, 118.5925},
            {"泉州", "清源山", "丰泽区清源山路", P, 24.9555, 118.6097},
            {"泉州", "泉州晋江国际机场", "晋江市机场路", P, 24.8042, 118.5951},
            {"泉州", "东街", "鲤城区东街", P, 24.9161, 118.6005},
            {"泉州", "西街", "鲤城区西街", P, 24.9178, 118.5880},
    };

    /** The city whose name (with or without 市) or code is given, or null. */
    public static City city(String nameOrCode) {
        if (nameOrCode == null) return null;
        String key = nameOrCode.trim();
        if (key.endsWith("市")) key = key.substring(0, key.length() - 1);
        for (City city : CITIES) {
            if (city.name.equals(key) || city.code.equalsIgnoreCase(key)) return city;
        }
        return null;
    }

    /** Places of the city whose name or address contains the keyword, in list order. */
    public static List<PoiInfo> search(City city, String keyword) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (Object[] row : PLACES) {
            if (row[0].equals(city.name) && (((String) row[1]).contains(keyword) || ((String) row[2]).contains(keyword))) {
                found.add(toPoi(row));
            }
        }
        return found;
    }

    /** Every place of the city of the place nearest to the point, nearest first. */
    public static List<PoiInfo> around(final LatLng point) {
        List<PoiInfo> all = new ArrayList<PoiInfo>();
        for (Object[] row : PLACES) all.add(toPoi(row));
        Comparator<PoiInfo> byDistance = new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        };
        Collections.sort(all, byDistance);
        List<PoiInfo> sameCity = new ArrayList<PoiInfo>();
        for (PoiInfo poi : all) {
            if (poi.city.equals(all.get(0).city)) sameCity.add(poi);
        }
        return sameCity;
    }

    private static PoiInfo toPoi(Object[] row) {
        PoiInfo poi = new PoiInfo();
        poi.city = row[0] + "市";
        poi.name = (String) row[1];
        poi.address = (String) row[2];
        poi.type = (PoiInfo.POITYPE) row[3];
        poi.location = new LatLng((Double) row[4], (Double) row[5]);
        return poi;
    }
}
