package com.galbetra.ZhangChengTongBus.interfaces;

/**
 * 附近站点设为换乘的起点或终点
 */
public enum NearbyType {
    /**起点*/
    FROM,
    /**终点*/
    TO
}
