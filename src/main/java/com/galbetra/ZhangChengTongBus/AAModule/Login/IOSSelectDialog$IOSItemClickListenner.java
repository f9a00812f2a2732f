/*
 * Callbacks from the select dialog's item list and cancel label; returning true dismisses it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

public interface IOSSelectDialog$IOSItemClickListenner {

        boolean onCancelClick(String msg);

        boolean onItemClick(int postion,String msg);
    }
