/*
 * Callback that receives a progress value together with its maximum.
 */
package com.galbetra.ZhangChengTongBus.widget.numberprogressbar;

public interface OnProgressBarListener {
	public void onProgressChange(int current, int max);
}
