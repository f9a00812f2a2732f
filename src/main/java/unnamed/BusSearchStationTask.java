/*
 * Searches stations matching the search key in the current city and adds each match to the
 * activity's dialogItems as a station-type suggestion with its position, then refreshes the
 * dialog. When nothing is found it shows a no-data toast, but only if dialogItems is also empty,
 * so items already added by another search suppress the message.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

/**
 * 搜索站点
 */
public class BusSearchStationTask extends BaseBusAsyncTask{

	final BusSearchActivity activity;
	private String searchKey;
	protected BusSearchStationTask(BusSearchActivity activity, Context context, String busName) {
		super(context);
		this.activity = activity;
		this.searchKey = busName;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onTodo() {

	}

	@Override
	protected Object doInBackground(Object... params) {
		return new StationListNetWork(context, (City) MyApplication.instance.getData("cur_city"),
				searchKey, 3, 3, true);
	}

	@Override
	protected void onError(String errorCode) {

	}

	@Override
	protected void onComplete(Object result) {
		StationList stas = (StationList) result;
		// A null list, a null stas field and an empty stas all fall to the else branch.
		if (stas != null && stas.stas != null && !stas.stas.isEmpty()) {
			for (Station sta : stas.stas) {
				AutoItem item = new AutoItem();
				item.id = sta.id;
				item.name = sta.name;
				item.type = "type_station";
				item.pos = sta.pos;
				activity.dialogItems.add(item);
			}
			BusSearchActivity.getDialog(activity).showAndUpdate(activity.dialogItems, BusSearchActivity.getKeyword(activity));
		} else {
			// 提示无数据
			if (activity.dialogItems != null && activity.dialogItems.isEmpty()) {
				ToastUtil.showToast(context, R.string.no_search_data);
			}
		}
	}
}
