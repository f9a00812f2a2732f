package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

/**
 * 获取附近站点的回调接口
 */
public interface GetNearByAsnCallback {
    /**
     * 完成附近搜索
     */
    public void onFinishGetNearBy(List<Station> result);
}
