package com.galbetra.androidapi.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 这是一个Toast的工具类,可以在任何位置弹出Toast信息
 */
public class ToastUtil {
	/**
	 * One shared Toast is reused, so a new message replaces the shown text instead of queueing. It
	 * is made with the application context.
	 */
	private static Toast mToast = null;  
	private static int ShowTime = Toast.LENGTH_SHORT;
	/**
	 *  user need close the Toast when the other page show
	 */
	
	public static void cancelToast(){
		if(mToast!= null){
			mToast.cancel();
		}
	}
	
	private static void setCurrentToast(Context context, int message) {
		if (mToast != null){
			mToast.setText(message);
		}
		else {
			mToast =Toast.makeText(context.getApplicationContext(), message, ShowTime);
		}
	}  
	
	private static void setCurrentToast(Context context, String message) {  
		if (mToast != null){  
			mToast.setText(message);
		}
		else {
			mToast =Toast.makeText(context.getApplicationContext(), message, ShowTime);
		}
	}  
	/**
	 * Creates the Toast on first use; call from a thread with a Looper, normally the UI thread.
	 */
	public static void showToast(Context context, int message) {

        setCurrentToast(context, message);
		mToast.show();
	}  
	public static void showToast(Context context, String message) {

        setCurrentToast(context, message);
		mToast.show();
	}  
}
