package com.galbetra.androidapi.util;

public class StringUtil {

    /**
     * False for null and for text that is empty or only blanks.
     */
    public static boolean isNotNullString(String str) {
        return str != null && str.trim().length() > 0;
    }
}
