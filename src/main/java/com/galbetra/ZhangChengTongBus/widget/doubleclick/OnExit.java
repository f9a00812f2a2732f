/*
 * Declares a single no-argument onExit callback for implementers to supply.
 */
package com.galbetra.ZhangChengTongBus.widget.doubleclick;

/**
 * 退出回调
 */
public interface OnExit {
	void onExit();
}
