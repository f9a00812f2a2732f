/*
 * Opens the dialer with the number filled in; ACTION_DIAL only shows it, so the user still places
 * the call.
 */
package com.galbetra.androidapi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
	/**
	 * 打电话界面
	 * @param ctx 调用者
	 * @param number 电话号码
	 */
	public static void toCall(Context ctx,String number){
		Uri uri = Uri.parse("tel:"+number);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		ctx.startActivity(intent);
	}
}
