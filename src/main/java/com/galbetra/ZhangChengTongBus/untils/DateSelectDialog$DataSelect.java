/*
 * Two-step date callback: onNext receives the first pick, onComplete the second.
 */
package com.galbetra.ZhangChengTongBus.untils;

public interface DateSelectDialog$DataSelect {

    public void onNext(String time);

    public void onComplete(String time);
}
