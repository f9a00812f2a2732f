/*
 * A SwipeRefreshLayout that stops pulling to refresh when the gesture is mostly horizontal,
 * letting a sideways swipe reach the child list. The first move that travels further in x than in
 * y sets childMove, and from then until up or cancel every move returns false.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决在list视图中，左右滑动带动上下刷新视图的问题
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

	/**
	 * Recorded on down but never read by the shown code.
	 */
	private long downTime = -1;
	private float lastX = -1;
	private float lastY = -1;
	boolean childMove = false;

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			childMove = false;
			downTime = System.currentTimeMillis();
			lastX = ev.getX();
			lastY = ev.getY();
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (childMove) {
				return false;
			}
			// Example: 20 px across and 8 px down is horizontal, so the layout gives up the
			// gesture.
			if (Math.abs(ev.getX() - lastX) > Math.abs(ev.getY() - lastY)) {
				childMove = true;
				return false;
			}
		}

		// Both up and cancel clear the flag so the next gesture is judged afresh.
		if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			childMove = false;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
