/*
 * Touch listener that only logs each touched view and its action code under the "galbetra" tag and
 * never consumes the event.
 */
package com.galbetra.ZhangChengTongBus.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class OnNearbyTouchListener implements View.OnTouchListener {
	private RelativeLayout	relativeLayout;

	public OnNearbyTouchListener(RelativeLayout relativeLayout) {
		super();
		this.relativeLayout = relativeLayout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.v("galbetra", "fasdfasdfasdfasdf-------"+v.toString() + "--" + event.getAction());
		// Returning false lets the view's normal touch handling run after the log line.
		return false;
	}
}
