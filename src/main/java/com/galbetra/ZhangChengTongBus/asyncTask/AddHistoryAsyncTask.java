/*
 * Saves one search or route choice to history off the main thread, with the type string choosing
 * the store. Line items go to History_LineManager, station and POI items to History_POIManager,
 * and change solutions to History_ChangeManager. After a line or change insert, the task also
 * broadcasts the matching refresh action.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

/**
 * 添加历史异步类
 */
public class AddHistoryAsyncTask extends AsyncTask<Object, Integer, String>
		implements IValueNames {
	/** 上下文对象 */
	private Context context;
	/** 自动提示项 */
	private AutoItem autoItem;
	/** 换乘方案 */
	private ChangeSolution changeSolution;
	/** 类型 */
	private String type;

	/**
	 * Only the type_change branch reads changeSolution, so this constructor pairs with that type.
	 */
	public AddHistoryAsyncTask(Context context, ChangeSolution changeSolution, String type) {
		super();
		this.context = context;
		this.type = type;
		this.changeSolution = changeSolution;
	}
	
	/**
	 * Only the line, station and POI branches read autoItem; any other type string inserts
	 * nothing.
	 */
	public AddHistoryAsyncTask(Context context, AutoItem autoItem, String type) {
		super();
		this.context = context;
		this.type = type;
		this.autoItem = autoItem;
	}
	
	@Override
	protected String doInBackground(Object... params) {
		try {
			//添加到数据库
			if ("type_line".equals(type)) {
				new History_LineManager(context).insert(autoItem);	
				// 发送更新广播
				context.sendBroadcast(new Intent("action_refresh_line_history")); 
				
			} else if ("type_station".equals(type) || "type_poi".equals(type)) {
				new History_POIManager(context).insert(autoItem);
			} else if ("type_change".equals(type)) {
				new History_ChangeManager(context).insert(changeSolution);
				//发送更新广播
				context.sendBroadcast(new Intent("action_refresh_change_history"));
			} 
			
		} catch (Exception e) {
			// Any database or broadcast failure is printed and swallowed, and the task result is
			// always null.
			e.printStackTrace();
		}
		return null;
	}
}
