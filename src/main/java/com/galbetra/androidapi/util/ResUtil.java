/*
 * Resolves a resource ID at runtime from one of the type constants below and a resource name,
 * looked up in the calling context's package.
 */
package com.galbetra.androidapi.util;

import android.content.Context;

/**
 * 通过资源类型，资源名称获得资源
 */
public class ResUtil {
	public static final String RES_TYPE_LAYOUT = "layout";
	public static final String RES_TYPE_STRING = "string";
	public static final String RES_TYPE_ID = "id";
	public static final String RES_TYPE_DRAWABLE = "drawable";
	public static final String RES_TYPE_ANIM = "anim";
	public static final String RES_TYPE_RAW = "raw";
	public static final String RES_TYPE_ARRAY = "array";
	public static final String RES_TYPE_STYLEABLE="styleable";
	
	/**
	 * 通过资源类型，资源名称获得资源
	 */
	public static int getResByType(Context ctx,String type,String name){
		// When StringUtil rejects the type, this returns 0, the same value getIdentifier gives
		// when no resource matches, so callers should treat 0 as not found.
		if(StringUtil.isNotNullString(type)){
			return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
		}
		return 0;
	}
}
