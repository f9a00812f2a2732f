/*
 * Turns a bus-API result into an onComplete or onError call, then always calls onTodo.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.connection.busApi.BaseBusNetwork;

public abstract class BaseBusAsyncTask extends BaseAsyncTask {

	public BaseBusAsyncTask(Context ctx) {
		super(ctx);
		// With no network, onError gets the please_open_network text right away. The task itself
		// is not cancelled here.
		if (!hasNetwork()) {
			onError(getString(R.string.please_open_network));
		}
	}

	protected abstract void onComplete(Object obj);

	protected abstract void onError(String msg);

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if(result instanceof BaseBusNetwork) {
			BaseBusNetwork baseNet = (BaseBusNetwork) result;

			// Example: success 1 passes getData() to onComplete; success 0 with empty info calls
			// neither callback.
			if (baseNet.getSuccess() == 1) {
				onComplete(baseNet.getData());
			} else if (!TextUtils.isEmpty(baseNet.getInfo())) {
				onError(baseNet.getInfo());
			}
		} else if(result instanceof StationList) {
			StationList stationList = (StationList) result;
			if (stationList != null)
				onComplete(stationList);
		} else {
			// A null result reaches this cast and is skipped, so only onTodo runs.
			Station station = (Station) result;
			if(station != null) {
				onComplete(station);
			}
		}

		onTodo();
	}

	protected abstract void onTodo();

}
