/*
 * Closes a DoubleClick's window by clearing its willDo flag, letting the next call start over.
 */
package com.galbetra.ZhangChengTongBus.widget.doubleclick;

/**
 * 有效时间结束后重置双击状态
 */
class ResetRunnable implements Runnable {
	final DoubleClick doubleClick;

	ResetRunnable(DoubleClick doubleClick) {
		this.doubleClick = doubleClick;
	}

	@Override
	public void run() {
		doubleClick.willDo = false;
	}

}
