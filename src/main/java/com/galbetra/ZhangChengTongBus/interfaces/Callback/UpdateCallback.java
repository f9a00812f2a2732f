/*
 * Callback pair for the outcome of an update check, reporting whether a newer version exists.
 */
package com.galbetra.ZhangChengTongBus.interfaces.Callback;

public interface UpdateCallback {
    /**
     * 获取网络文件更新版本信息后作出的回馈
     */
    void haveNewerVersion();
    void noNewerVersion();
}
