/*
 * Removes one history entry off the main thread, choosing the store by type as the add task does.
 * Line entries are deleted by key in History_LineManager, station and POI entries by key in
 * History_POIManager, and change solutions by position in History_ChangeManager. Only line
 * deletion broadcasts a refresh.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 删除历史异步类
 */
public class DeleteHistoryAsyncTask extends AsyncTask<Object, Integer, String>
		implements IValueNames {
	/** 上下文对象 */
	private Context context;
	/** 历史记录键 */
	private String key;
	/** 换乘方案序号 */
	private int position;
	/** 类型 */
	private String type;

	/**
	 * The type is fixed to type_change, so position is the only selector this instance uses.
	 */
	public DeleteHistoryAsyncTask(Context context, int position) {
		super();
		this.context = context;
		this.type = "type_change";
		this.position = position;
	}
	
	/**
	 * An unmatched type deletes nothing, and key is ignored for type_change.
	 */
	public DeleteHistoryAsyncTask(Context context, String key, String type) {
		super();
		this.context = context;
		this.type = type;
		this.key = key;
	}
	
	
	@Override
	protected String doInBackground(Object... params) {
		try {
			//从数据库删除
			if ("type_line".equals(type)) {
				new History_LineManager(context).deletedItem(key);	
				// 发送更新广播
				context.sendBroadcast(new Intent("action_refresh_line_history")); 
				
			} else if ("type_station".equals(type) || "type_poi".equals(type)) {
				new History_POIManager(context).deleteItem(key);
			} else if ("type_change".equals(type)) {
				new History_ChangeManager(context).deleteItem(position);
			} 
			
		} catch (Exception e) {
			// Failures are printed and swallowed, and the result is always null.
			e.printStackTrace();
		}
		return null;
	}
}
