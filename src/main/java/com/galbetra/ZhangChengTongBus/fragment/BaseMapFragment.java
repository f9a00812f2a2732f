/*
 * Base for fragments that show a Baidu map. onCreateView inflates the layout, binds mMapView and
 * calls initMapView, which hides built-in controls and centres the map on the last saved location
 * at zoom 16. While the fragment is resumed it listens for the location broadcast and forwards
 * pause and resume to the map view. refreshLocation animates to a given fix and can mark it as the
 * user's position.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

import unnamed.LocationBroadcastReceiver;

public class BaseMapFragment extends BaseFragment {
	/**
	 * Taken from mMapView in onCreateView and again in initMapView; it is null until the view has
	 * been created.
	 */
	public BaiduMap mBaiduMap;
	@Bind(R.id.A_FG_bmapView)
	MapView mMapView;


	/**
	 * When mMapView is null the method returns without touching mBaiduMap.
	 */
	public void initMapView() {
		if (mMapView !=null) {
			mBaiduMap = mMapView.getMap();
			mBaiduMap.setMyLocationEnabled(true);
			// 隐藏缩放控件
			int childCount = mMapView.getChildCount();
			View child = null;
			// Stops at the first ZoomControls child, which is the one hidden.
			for (int i = 0; i < childCount; i++) {
				View view = mMapView.getChildAt(i);
				if (view instanceof ZoomControls) {
					child = view;
					break;
				}
			}
			child.setVisibility(View.GONE);
			// The second removal counts from the already shortened list, so it takes away what was
			// originally the child at index 3.
			mMapView.removeViewAt(1);
			mMapView.removeViewAt(2);
			//默认中心点
			BDLocation bdLocation = new BDLocation();
			// Coordinates are saved as strings; when none are saved, the defaults 24.486 and
			// 118.14 are parsed.
			bdLocation.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
			bdLocation.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
			LatLng latLon=new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
			MapStatusUpdate msu = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder().zoom(16).target(latLon).build());
			if (msu != null)
				mBaiduMap.setMapStatus(msu);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemUtils.initSystemStatueBar(context);
	}
	
	/**
	 * One receiver object per fragment, so the same instance is registered in onResume and
	 * unregistered in onPause.
	 */
	private BroadcastReceiver locationReceiver = new LocationBroadcastReceiver(this);
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params from the container are not applied to the
		// root.
		View v = inflater.inflate(R.layout.a_fg_basemap, null);
		ButterKnife.bind(this, v);
		mBaiduMap = mMapView.getMap();
		initMapView();
		return v;
	}
	
	@Override
	protected void onDestory() {
		if(mBaiduMap!=null){
		mBaiduMap.setMyLocationEnabled(false);
		}
		// The map view is destroyed from the onDestory hook, after the framework's onDestroy has
		// run.
		mMapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Only the locate id leads to an action; the two zoom ids match no case in the switch.
	 */
	@OnClick({ R.id.A_FG_locate_btn, R.id.A_FG_zoom_in_btn,R.id.A_FG_zoom_out_btn })
	public void onClick_(View v){
		switch (v.getId()) {
		case R.id.A_FG_locate_btn:
			// Asks the application for a new fix; this method does not move the map itself.
			MyApplication.instance.startLocation();
	     	break;
		}
	}

	/**
	 * Does nothing until mBaiduMap exists. The accuracy radius comes from the saved preferences
	 * and not from the fix, defaulting to 0, and it overwrites the radius in the caller's
	 * bdLocation.
	 */
	public void refreshLocation(BDLocation bdLocation,boolean isDisPlayMyLocation,float zoom){
    	if(mBaiduMap!=null){
    		bdLocation.setRadius(Float.parseFloat(SharedPreUtil.getStringValue(context, "location_radius", "0")));
        	LatLng latLon=new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
    		MapStatusUpdate msu = MapStatusUpdateFactory
        			.newMapStatus(new MapStatus.Builder().zoom(zoom).target(latLon).build());
        	// Animates to the new centre, where initMapView sets its status at once.
        	if (msu != null)
        		mBaiduMap.animateMapStatus(msu);
        	//显示我的位置
        	if(isDisPlayMyLocation){
        	 // A direction of 0 draws the marker without a heading; latitude and longitude are the
        	 // same point the map moved to.
        	 MyLocationData locData = new MyLocationData.Builder()
     		.accuracy(bdLocation.getRadius())
     		.direction(0).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
     		mBaiduMap.setMyLocationData(locData);
        	}
    	}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so the receiver only listens while the
		// fragment is resumed.
		unRegistReceiver(locationReceiver);
		mMapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume and unregistered in onPause.
		registReceiver(locationReceiver, "doudou_action_location");
		mMapView.onResume();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
