package com.galbetra.ZhangChengTongBus.interfaces.Callback;

/**
 * 获取城市详细信息
 */
public interface GetCityDetailCallback {
    /**
     * 完成获取城市详细信息
     */
    public void OnFinishGetCityDeTail();
}
