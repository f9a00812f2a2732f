/*
 * Detects a second call within a time window: the first doDoubleClick sets willDo and starts a
 * HandlerThread whose ResetRunnable clears it after delayTime ms; a call before then runs
 * doOnDoubleClick.
 */
package com.galbetra.ZhangChengTongBus.widget.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.Toast;

/**
 * 双击返回方法抽象
 */
public abstract class DoubleClick {
	/**
	 * Volatile because the reset thread clears it; doOnDoubleClick leaves it set.
	 */
	volatile boolean willDo;
	private Runnable task = new ResetRunnable(this);
	protected Context mContext;

	public DoubleClick(Context mContext) {
		this.mContext = mContext;
	}

	private final void keepInDelayTime(int delayTime) {
		willDo = true;
		final HandlerThread thread = new HandlerThread("doTask");
		thread.start();
		Handler clickHandler = new Handler(thread.getLooper());
		clickHandler.postDelayed(task, delayTime);
		// Same delay, posted later, so it quits the thread after the reset has run.
		clickHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				thread.quit();
			}
		}, delayTime);

	}
	
	private void showMsgInToast(int delayTime, String string) {
		if (string != null) {
			Toast.makeText(mContext, string, delayTime).show();
		}
	}

	/**
	 * 
	 * @param delayTime
	 *            点击有效时间
	 * @param string
	 *            提示文字，为空时不提示
	 */
	public void doDoubleClick(int delayTime, String string) {
		if (willDo) {
			doOnDoubleClick();
		} else {
			keepInDelayTime(delayTime);
			showMsgInToast(delayTime, string);
		}
	}

	protected abstract void doOnDoubleClick();
}
