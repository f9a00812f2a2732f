package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class LatLngUtil implements IValueNames{
    /**
     * A null array or element, or unparsable text, leaves 0 in that slot: {"118.1","abc"} gives
     * LatLng(0, 118.1). The array must have at least two elements.
     */
    public static LatLng getLatLng(String[] pos){
        double[] p = new double[2];

        if (pos != null && pos[0] != null && pos[1] != null) {
            try {
                p[0] = Double.parseDouble(pos[0]);
                p[1] = Double.parseDouble(pos[1]);
            } catch (NumberFormatException nubmE) {
                nubmE.printStackTrace();
            }
        }
        return getLatLng(p);
    }


    public static LatLng getLatLng(double[] pos){
        // Index 0 is longitude and index 1 latitude, so the order is swapped for LatLng.
        return new LatLng(pos[1],pos[0]);
    }


    public static LatLng getLatLng(Context context){
        // Reads through the androidapi SharedPreUtil, not this package's; a stored value that is
        // not a number makes Double.valueOf throw NumberFormatException.
        double lat = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lat", "24.486"));
        double lon = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lon", "118.14"));

        LatLng geoPoint = new LatLng(lat, lon);

        DebugUtils.printDebugInfo("定位","lat:"+lat+"  lon:"+lon);
        return geoPoint;
    }

    public static LatLng getLatLng_(Context context){
        // Same as getLatLng(Context) but with the underscore-suffixed keys.
        double lat = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lat_", "24.486"));
        double lon = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lon_", "118.14"));

        LatLng geoPoint = new LatLng(lat, lon);

        DebugUtils.printDebugInfo("定位","lat:"+lat+"  lon:"+lon);
        return geoPoint;
    }

    public static String[] getLocationLatLng(Context context)
    {
        String latitude="0";
        String longitude="0";

        // Always returns {"0", "0"}; the context is not read.
        return new String[] {longitude, latitude};
    }

    public static String[] getPos(LatLng pos){
        // Longitude first, matching what getLatLng(String[]) expects.
        return new String[] { pos.longitude+"", pos.latitude+""};
    }

}
