package com.galbetra.ZhangChengTongBus.interfaces.enums;

/**
 * Passed to dialogCommConfirm so one callback can tell which dialog was confirmed.
 */
public enum DialogTypeEnum {
    /**general setting*/
    DialogMain,
    /**time interval setting*/
    DialogChange,
    /**bus estop remind setting*/
    DialogBusEstop,
    /**电台小界面弹框*/
    DialogBusLineOpp,
    /**切换城市*/
    DialogChangeCity,
    /**实时搜索*/
    DialogRealSearch,
    /**呼叫车*/
    DialogCall,
    /**下车*/
    DialogOffBus
}
