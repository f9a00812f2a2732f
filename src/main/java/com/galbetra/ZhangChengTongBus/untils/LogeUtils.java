package com.galbetra.ZhangChengTongBus.untils;

import android.util.Log;

public class LogeUtils {

	/**
	 * 打印信息
	 * 
	 * @param tvName
	 *            信息标题
	 * @param value
	 *            信息内容
	 */
	public static void print(String tvName, String value) {
		// Logs at error level only when debugging is on. Appending "" turns a null tag or value
		// into "null".
		if (DebugUtils.isDebug) {
			Log.e(tvName + "", value + "");
		}
	}
}
