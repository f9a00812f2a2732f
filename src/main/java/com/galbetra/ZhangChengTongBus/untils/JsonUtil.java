/*
 * Two checks of whether a string is JSON: isGoodJson and isBadJson parse with Gson's JsonParser
 * and log rejected input, while isJson only scans characters, needing a leading '{' and braces and
 * brackets that balance exactly at the final character.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;

public class JsonUtil {

    public static boolean isGoodJson(String jsonCandidate){
        // Null or empty input gives false without parsing; the parse result is discarded, only
        // whether it throws counts.
        if (TextUtils.isEmpty(jsonCandidate)){
            return false;
        }
        try{
         new JsonParser().parse( jsonCandidate);
            return true;
        }
        catch (JsonParseException e){
            DebugUtil.logError("jsonUtil","bad json: "+jsonCandidate);
            return false;
        }
    }

    public static boolean isBadJson(String jsonCandidate){
        return !isGoodJson(jsonCandidate);
    }


    // checks only that braces and brackets balance out at the last character
    public static boolean isJson(String str) {
        if (TextUtils.isEmpty(str) || str.charAt(0) != '{'){
            return false;
        }
        int length = str.length();
        int end = length - 1;
        // startB begins at 1 for the leading '{'. For "{[1]}": '[' makes startC 1, ']' 0, and '}'
        // makes startB 0 at the last index, so true. For "{}x": startB hits 0 at index 1, end
        // becomes 1, not 2, so false. Braces inside string values are counted too.
        int startB = 1;
        int startC = 0;
        for(int index = 1; index< length; index++){
            char c = str.charAt(index);
            if ( c == '{'){
                startB+=1;
            } else if ( c == '}' ){
                startB -= 1;
            } else if ( c == '['){
                startC++;
            } else if ( c == ']'){
                startC--;
            }

            if( (startB <= 0) || (startC < 0) || (index == end)){
                end = index;
                break;
            }
        }

        if (end == length - 1 && startB == 0 && startC == 0){
            return true;
        } else {
            return false;
        }
    }

}
