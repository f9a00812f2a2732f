/*
 * Static wrapper over the private "myConfig" preferences file. The preferences and one shared
 * Editor are cached on the first call; each method calls getPreferences first because editor is
 * null until then, and every write commits at once.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtil {

	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	
	private static SharedPreferences getPreferences(Context ctx){
		
		if(preferences == null){
			// Only the first Context passed is used; later contexts are ignored once this is
			// cached.
			preferences = ctx.getSharedPreferences("myConfig", Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
		
		return preferences;
		
	}
	
	/**
	 * Removes all given keys in one commit; with no keys it commits no changes.
	 */
	public static void cleatValue(Context ctx, String... keys){
		getPreferences(ctx);
		
		for(int i = 0; i < keys.length; i++){
			editor.remove(keys[i]);
		}
		editor.commit();
	}
	
	public static boolean getBooleanValue(Context ctx, String key, boolean defaultValue){
		getPreferences(ctx);
		return preferences.getBoolean(key, defaultValue);
	}
	public static int getIntValue(Context ctx, String key, int defaultValue){
		getPreferences(ctx);
		return preferences.getInt(key, defaultValue);
	}
	public static Long getLongValue(Context ctx, String key, long defaultValue){
		getPreferences(ctx);
		return preferences.getLong(key, defaultValue);
	}
	public static String getStringValue(Context ctx, String key, String defaultValue){
		getPreferences(ctx);
		return preferences.getString(key, defaultValue);
	}
	
	public static void putBooleanValue(Context ctx, String key, boolean value){
		getPreferences(ctx);
		editor.putBoolean(key, value);
		// commit writes synchronously and returns success, but that result is discarded here and
		// in the other put methods.
		editor.commit();
	}
	public static void putIntValue(Context ctx, String key, int value){
		getPreferences(ctx);
		editor.putInt(key, value);
		editor.commit();
	}
	public static void putLongValue(Context ctx, String key, long value){
		getPreferences(ctx);
		editor.putLong(key, value);
		editor.commit();
	}
	public static void putStringValue(Context ctx, String key, String value){
		getPreferences(ctx);
		editor.putString(key, value);
		editor.commit();
	}

}
