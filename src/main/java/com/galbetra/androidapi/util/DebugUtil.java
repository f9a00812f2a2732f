/*
 * Prints debug messages to standard output while the public isDebug flag is true.
 */
package com.galbetra.androidapi.util;

public class DebugUtil {
	public static boolean isDebug = true;
	
	public static void printDebugInfo(String msg){
		if(isDebug)
			System.out.println(msg);
	}
}
