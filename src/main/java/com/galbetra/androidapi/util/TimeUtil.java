package com.galbetra.androidapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class TimeUtil {
	/**
	 * 获取time1距离time2的时间
	 * @param format 时间格式
	 * @param time1 第一个时间对象
	 * @param time2 第二个时间对象
	 * @return 时间差（分钟），解析失败返回-1
     */
	public static long beforeTime(String format,String time1,String time2){
		long time = -1;
		SimpleDateFormat sf = new SimpleDateFormat(format);
		try {
			// Minutes, truncated toward zero: "10:00" to "10:59" with "HH:mm" gives 59, and the
			// result is negative if time2 is earlier. A real -1 cannot be told apart from a parse
			// failure.
			time = (sf.parse(time2).getTime()-sf.parse(time1).getTime()) / 60000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
		
	}

	/**
	 * 获取当前时间
	 * @param format 时间格式
	 * @return 格式化后的时间对象
     */
	public static String getCurTime(String format){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 解析时间对象与当前时间相比较
	 * @param format 时间格式
	 * @param time 待比较的时间
     * @return -1 小于当前时间，0 等于当前时间，1 大于当前时间，2 解析失败
     */
	public static int parserCurTime(String format,String time){
		int i = 2;
		SimpleDateFormat df = new SimpleDateFormat(format);
		Date date = new Date(System.currentTimeMillis());
		try {
			// Date.compareTo gives -1, 0 or 1. Fields absent from the format default to
			// 1970-01-01, so "HH:mm" times compare as past. 0 needs an exact millisecond match.
			i = df.parse(time).compareTo(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 比较两个时间对象
	 * @param format 时间格式
	 * @param str1 第一个时间
	 * @param str2 第二个时间
     * @return -1 str1早于str2，0 相等，1 str1晚于str2，2 解析失败
     */
	public static int parserTime(String format,String str1,String str2){
		int i = 2;
		SimpleDateFormat df = new SimpleDateFormat(format);
		try {
			i = df.parse(str1).compareTo(df.parse(str2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return i;
	}
	
}
