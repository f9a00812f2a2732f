/*
 * A WebView that tracks whether it is in a fast vertical slide. A scroll step over 4 px sets
 * isSlide, a step of 4 px or less clears it, and hitting the top or bottom edge also clears it.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class MyWebView extends WebView {

	private static final String TAG = MyWebView.class.getSimpleName();

	/**
	 * Read only by code in the same package; nothing here exposes it publicly.
	 */
	boolean isSlide = false;

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		if (clampedY) {// reached the top or bottom edge
			isSlide = false;
		}

	}

	private static final int SLIDE_OFFSET = 4;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		Log.i(TAG, "onScrollChanged: " + (t - oldt) + " " + isSlide);
		// Example: scrolling from t = 100 to t = 110 gives move 10, which sets isSlide; a next
		// step from 110 to 113 gives 3 and clears it.
		int move = Math.abs(t - oldt);
		if (isSlide) {
			if (move <= SLIDE_OFFSET) {
				isSlide = false;
			}
		} else {

			if (move > SLIDE_OFFSET) {
				isSlide = true;
			}
		}
	}

}
