/*
 * Shows a short toast from either a string resource ID or a literal string.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.widget.Toast;

public class NewToastUtil {
	
	public static void showToast(Context context , int stringId){
		// Toast expects LENGTH_SHORT or LENGTH_LONG.
		Toast toast = Toast.makeText(context, stringId, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context , String toastString){
		Toast toast = Toast.makeText(context, toastString, Toast.LENGTH_SHORT);
		toast.show();
	}

}
