/*
 * Callback pair reporting that a data load finished, or failed with a throwable.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Base;

public interface LoadDataListenner {

    void onComplete();

    void onFailure(Throwable t);
}
