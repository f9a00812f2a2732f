package com.galbetra.ZhangChengTongBus.interfaces.Callback;

/**
 * 获取站点或路线的回调接口
 */
public interface GetLineOrStationCallback {
    /**
     * 获取站点或路线
     */
    public void getLineOrStation();
}
