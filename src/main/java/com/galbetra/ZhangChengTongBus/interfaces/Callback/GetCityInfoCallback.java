package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import com.galbetra.app.bus.model.galbetra.AppStart;

/**
 * 获取城市信息
 */
public interface GetCityInfoCallback {
    /**
     * 完成获取城市信息
     */
    public void OnFinishGetCityInfo(AppStart result);
}
