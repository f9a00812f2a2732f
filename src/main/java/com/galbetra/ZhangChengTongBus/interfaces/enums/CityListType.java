package com.galbetra.ZhangChengTongBus.interfaces.enums;

/**
 * NULL is an ordinary constant meaning "none", distinct from a null reference.
 */
public enum CityListType {

    /**快捷选择*/
    CHOICE,
    /**定位失败选择*/
    LOCATION,
    /**无*/
    NULL

}
