/*
 * Callback that receives the picked time string once, when confirmed.
 */
package com.galbetra.ZhangChengTongBus.untils;

public interface DateSelectDialog$DataSelectSingle {

    public void onComplete(String time);
}
