package com.galbetra.androidapi.util;

/**
 * The app's preference helper (file "myConfig"); the methods are those of the untils copy.
 */
public class SharedPreUtil extends com.galbetra.ZhangChengTongBus.untils.SharedPreUtil {
}
