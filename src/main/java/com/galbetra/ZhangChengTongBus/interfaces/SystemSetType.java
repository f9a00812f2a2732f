package com.galbetra.ZhangChengTongBus.interfaces;

/** 
 * 系统设置类型（用于SharedPreferences） 
*/
public enum SystemSetType {
    /**刷新间隔*/
    REFRESH_INTERNAL,
    /**底部提醒方式*/
    REMIND_METHOD,
    /**距离站点提醒站数*/
    REMIND_STATIONNUM
}
