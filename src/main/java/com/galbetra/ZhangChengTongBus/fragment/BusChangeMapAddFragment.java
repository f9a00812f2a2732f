/*
 * Lets the user pick a place on a map. After the parent's map setup it requests a location fix,
 * reverse-geocodes the app's current point and shows the first POI name in a text switcher on the
 * host activity. Any map movement blocks confirmation until the new centre has been named. Confirm
 * builds a MAP-type ChangeStation from that name and the centre coordinates and closes the
 * activity with it as the result. setData supplies the change type and the from and to stations
 * that go out with the result. The GeoCoder is created in onCreate or onResume and destroyed in
 * onStop.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

import unnamed.TextViewFactory;

public class BusChangeMapAddFragment extends BaseMapFragment implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
	private ImageView backButton,centerPinView;
	private Button confirmButton;
	private TextView titleView;
	/**
	 * Starts true; map movement clears it and a reverse-geocode result with a non-empty name sets
	 * it again.
	 */
	private boolean canConfirm=true;
	/**
	 * The point the confirm button reports: first the app's location, then each map centre where a
	 * drag comes to rest.
	 */
	private LatLng currentLatLng;
	private TextSwitcher addressSwitcher;
	private String  addressName;
	private GeoCoder geoCoder;
	public int changeType;
	public ChangeStation fromStation,toStation;
	public boolean isFor;
	
	
	private void initGeoCoder(){
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}	
	private void reverseGeoCode(LatLng latLng){
		// Between onStop and onResume there is no geocoder, so the lookup is dropped and
		// canConfirm stays as it is.
		if(geoCoder!=null){
			ReverseGeoCodeOption reverseGeoCodeOption=new ReverseGeoCodeOption();
			reverseGeoCodeOption.location(latLng);
			geoCoder.reverseGeoCode(reverseGeoCodeOption);
		}
	}
	
	/**
	 * changeType also serves as the activity result code.
	 */
	private void finishWithStation(ChangeStation station){
		Intent intent = new Intent();
		intent.putExtra("intent_station", station);
		((Activity) context).setResult(changeType, intent);
		((Activity) context).finish();
		// finish() only schedules the end of the activity, so this call still runs afterwards.
		StartChangeUntil.matchStartChange(context, changeType, station, fromStation, toStation, isFor);
		}
	
	private void initAddressSwitcher(){
		addressSwitcher.setFactory(new TextViewFactory(BusChangeMapAddFragment.this, null));
		addressSwitcher.setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
		addressSwitcher.setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.startLocation();
		// The views come from the host activity, so setActivity must have been called and the
		// activity layout inflated before onCreate.
		addressSwitcher=(TextSwitcher) activity.findViewById(R.id.A_FG_business_address_view_switcher);
 		backButton = (ImageView) activity.findViewById(R.id.A_TI_back_btn);
 		centerPinView=(ImageView) activity.findViewById(R.id.center_image_view);
 		confirmButton = (Button) activity.findViewById(R.id.A_TI_activity_back_btn);
 		titleView = (TextView) activity.findViewById(R.id.A_TI_title);
 		centerPinView.setVisibility(View.GONE);
 		confirmButton.setVisibility(View.VISIBLE);
 		confirmButton.setText(R.string.btn_name_confirm);
		titleView.setText(R.string.top_title_address);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		initAddressSwitcher();
		initGeoCoder();
		// The app's last known point is reverse-geocoded at once, without waiting for the fix
		// requested above.
		currentLatLng=MyApplication.instance.getLocationPoint();//当前坐标
		reverseGeoCode(currentLatLng);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.A_TI_back_btn:
			((Activity) context).finish();
			break;
		case R.id.A_TI_activity_back_btn:
			//确定
			if(canConfirm){
				ChangeStation busChangeStation=new ChangeStation(Change.ChangeType.MAP);
				busChangeStation.name = addressName;
				// The position is stored longitude first: a centre at latitude 24.486, longitude
				// 118.14 becomes {"118.14", "24.486"}.
				busChangeStation.pos = new String[]{Double.toString(currentLatLng.longitude),Double.toString(currentLatLng.latitude)};
				finishWithStation(busChangeStation);
			}else{
				ToastUtil.showToast(context, R.string.tip_center_move_error);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	   //地图
		mBaiduMap.setOnMapStatusChangeListener(this);
		if(geoCoder==null){
			initGeoCoder();
		}
	}
	@Override
	public void onStop() {
		super.onStop();
	    //地图
		geoCoder.destroy();
		geoCoder=null;
	}
	/**
	 * Must be called before confirm, because finishWithStation reads changeType and the stations.
	 */
	public void setData(int changeType, ChangeStation fromStation,
			ChangeStation toStation, boolean isFor) {
		
		this.changeType=changeType;
		this.fromStation=fromStation;
		this.toStation=toStation;
		this.isFor=isFor;
	}
	
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// Results of forward geocoding are not used.
		if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
		}
	}
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A failed lookup keeps the old addressName but blocks confirm.
		if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
			canConfirm=false;
			return;
	}
		
		// Only the first POI's name is used. With no POIs nothing changes, so canConfirm stays
		// false after a drag.
		if(result.getPoiList()!=null&&!result.getPoiList().isEmpty()){
		 addressName=result.getPoiList().get(0).name;
		 if(!TextUtils.isEmpty(addressName)){
			 addressSwitcher.setText(addressName);
			 addressSwitcher.setVisibility(View.VISIBLE);
			 canConfirm=true;
			}else{
				canConfirm=false;
				addressName="";
				addressSwitcher.setVisibility(View.GONE);
			}
		}
	}
	
	//++++++++++++++++++++++地图监听
	@Override
	public void onMapStatusChange(MapStatus mapstatus) {
		// Confirm is blocked for the whole drag and re-enabled when the new point is named.
		canConfirm=false;
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapstatus) {
		// Confirm stays blocked until the reverse geocode answers, since addressName still
		// holds the previous point's name.
		canConfirm=false;
		currentLatLng=mapstatus.target;
		reverseGeoCode(currentLatLng);
	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapstatus) {
		// The three map callbacks keep canConfirm false from the start of a move until
		// onGetReverseGeoCodeResult names the new point.
		canConfirm=false;
	}

}
