/*
 * Extends BaseGalbetraAsyncTask for nearby stations. doInBackground only logs the location and the
 * current city taken from MyApplication, then returns null. The base onPostExecute therefore sees
 * a null list, skips onComplete and calls the empty onToDo. onComplete would pass a non-null list
 * to the callback.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.model.inner.GeoPoint;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetNearByAsnCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

/**
 * 获取附近站点异步类
 */
public class GetNearByAsynTask extends BaseGalbetraAsyncTask implements IValueNames {

	/** 上下文对象 */
	public Context context;
	/** 位置 */
	private GeoPoint location;
	/** 回调 */
	private GetNearByAsnCallback callback;

	

	/**
	 * 搜索附近传递过来的
	 * 
	 * @param context
	 * @param location
	 * @param callback
	 */
	public GetNearByAsynTask(Context context, GeoPoint location,
							 GetNearByAsnCallback callback) {
		super(context);
		// This field hides the base class's context, and both hold the same object.
		this.context = context;
		this.location = location;
		this.callback = callback;
		Log.e("GetNearByAsynTas...构造函数","");
	}

	@Override
	protected Object doInBackground(Object... params) {
		Log.e("GetNearByAsynTas...item",""+location);
		if(location !=null){
			City city = (City) MyApplication.instance.getData("cur_city");
			Log.e("GetNearByAsynTask城市信息",""+city);
		}
		return null;
	}

	@Override
	public void onComplete(Object result) {
		if (result != null) {
			List data = (List) result;
			Log.e("站点列表",""+data);
			callback.onFinishGetNearBy(data);
		}
	}

	@Override
	public void onError(String obj) {

	}


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	public void onToDo() {
	}

}
