package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * 换乘方案附加数据的类型
 */
public enum ExtendType {
    /**线路*/
    LINE,
    /**站点*/
    STATION
}
