package com.galbetra.ZhangChengTongBus.interfaces.Callback;

import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;

/**
 * 设置dialog完成后的回调
 */
public interface DialogCommDoneCallback {
    /**
     * dialog 按下“确定”
     * @param dialogType
     */
    void dialogCommConfirm(DialogTypeEnum dialogType);

    /**
     * dialog 按下“取消”
     */
    void dialogCommCancel();
}
