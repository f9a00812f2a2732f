package com.galbetra.ZhangChengTongBus.interfaces.Callback;

/**
 * 获取路线的回调接口
 */
public interface GetLineReCallback {
    /**
     * 获取线路方向
     */
    public void getDirection(int position);
}
