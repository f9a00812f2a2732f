/*
 * Touch listener for a Baidu MapView that stops the map's parent from intercepting touches, so an
 * enclosing scrolling view doesn't take over map drags.
 */
package com.galbetra.ZhangChengTongBus.listener;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.MapView;

public class OnMapTouchListener implements View.OnTouchListener {
	private MapView	mapView;

	public OnMapTouchListener(MapView mapView) {
		super();
		this.mapView = mapView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		mapView.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
