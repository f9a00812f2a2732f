/*
 * Routes a galbetra-API result. BaseNetwork results go by getSuccess, any other result is treated
 * as a list, and onToDo always runs last.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.util.List;

public abstract class BaseGalbetraAsyncTask extends BaseAsyncTask {

	public BaseGalbetraAsyncTask(Context ctx) {
		super(ctx);
	}

	protected abstract void onComplete(Object obj);

	protected abstract void onError(String msg);

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if(result instanceof BaseNetwork) {
			BaseNetwork baseNet = (BaseNetwork) result;

			if (baseNet.getSuccess() == 1) {
				onComplete(baseNet.getData());
			} else if (!TextUtils.isEmpty(baseNet.getInfo())) {
				onError(baseNet.getInfo());
			}
		} else {
			// A null or empty list calls neither callback; for example, an empty list only reaches
			// onToDo.
			List<?> data = (List<?>) result;
			if (data != null && !data.isEmpty()) {
				onComplete(data);
			}
		}

		onToDo();
	}

	protected abstract void onToDo();

}
