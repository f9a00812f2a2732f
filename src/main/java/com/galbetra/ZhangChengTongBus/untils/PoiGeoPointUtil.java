/*
 * Converts between [longitude, latitude] string pairs, Baidu GeoPoint values in integer millionths
 * of a degree, and LatLng, and reads the saved location from preferences with defaults of 24.486
 * and 118.14.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class PoiGeoPointUtil implements IValueNames{
	/**
	 * No null check: a null array or element throws, while unparsable text leaves 0 in that slot.
	 */
	public static GeoPoint getGeoPoint(String[] pos){
		double[] p = new double[2];
		try {
			p[0] = Double.parseDouble(pos[0]);
			p[1] = Double.parseDouble(pos[1]);
		} catch (NumberFormatException nubmE) {
			nubmE.printStackTrace();
		}
		return getGeoPoint(p);
	}
	public static GeoPoint getGeoPoint(double[] pos){
		// Scales by 1e6 and truncates toward zero: latitude 24.4861234 becomes 24486123.
		return new GeoPoint((int) (pos[1] * 1e6), (int) (pos[0] * 1e6));
	}
	/**
	 * Returns a LatLng despite the name; a stored value that is not a number makes Double.valueOf
	 * throw.
	 */
	public static LatLng getGeoPoint(Context context){
		double lat = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, 
				"location_lat", "24.486"));
		double lon = Double.valueOf(com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, 
				"location_lon", "118.14"));
		
        return new LatLng(lat, lon);
	}
	
	public static String[] getLocationGeoPoint(Context context)
	{
		//获取经纬度方法
		String latitude = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lat", "24.486");
		String longitude = com.galbetra.androidapi.util.SharedPreUtil.getStringValue(context, "location_lon", "118.14");
        
        return new String[] {longitude, latitude};
	}

	public static String[] getPos(GeoPoint pos){
		// Divides back by 1e6, so 118140000 becomes "118.14"; digits past the sixth decimal were
		// lost in getGeoPoint.
		return new String[] { pos.getLongitudeE6() / 1e6 +"", pos.getLatitudeE6() / 1e6+""};
	}
	public static String[] getPos(LatLng pos){
		return new String[] { pos.longitude + "", pos.latitude + ""};
	}
}
