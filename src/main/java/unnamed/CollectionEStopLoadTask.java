/*
 * Fetches real-time stop data for a line from the bus network API in the background and, on the UI
 * thread, copies each station's latest value into the first favourite stop with the same line id
 * and station id. For every match it asks the activity to rebuild current-station bus data,
 * records the line and station indexes and refreshes the adapter; finally the whole favourites
 * list is copied into the handled list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

/**
 * 刷新公交实时位置信息请求
 */
public class CollectionEStopLoadTask extends BaseAsyncTask {

	int lineId, stationId;
	String stationName;
	private String direction;

	public CollectionEStopLoadTask(MoreCollectionActivity activity,
			Context context, int lineId, int stationId, boolean isDefaultIndex) {
		super(context);
		this.activity = activity;
		this.lineId = lineId;
		this.stationId = stationId;
	}

	final MoreCollectionActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		// Set true locally, so the station request below passes -1 rather than stationId as its
		// index argument.
		boolean isDefaultIndex = true;
		BusEStopNetWork netWork;
		// Request form: a non-empty stationName comes first, then a positive stationId with
		// lineId, otherwise lineId with direction; for example stationName null and stationId 0
		// gives the third form.
		if (!TextUtils.isEmpty(stationName)) {
			netWork = new BusEStopNetWork(context,
					(City) MyApplication.instance.getData("cur_city"),
					stationName, true);
		} else if (stationId > 0) {
			netWork = new BusEStopNetWork(context,
					(City) MyApplication.instance.getData("cur_city"), lineId,
					stationId, isDefaultIndex,
					isDefaultIndex ? -1 : stationId, true);
		} else {
			netWork = new BusEStopNetWork(context,
					(City) MyApplication.instance.getData("cur_city"), lineId,
					direction, true);
		}
		return netWork.getData();
	}

	@Override
	protected void onPostExecute(Object result) {
		// Nothing is updated when the activity is closing or the request returned no data.
		if (activity.isFinishing() || result == null) {
			return;
		}
		BusEStop busEStop = (BusEStop) result;

		if (busEStop == null || busEStop.line_home == null) {
			return;
		}

		// Outer loop over fetched stations, inner loop over favourites; the break means each
		// station updates at most one favourite, even if several share its line and station ids.
		for (int stationPos = 0, posSize = busEStop.line_home.sta.size(); stationPos < posSize; stationPos++) {
			Station station = busEStop.line_home.sta.get(stationPos);
			for (int index = 0, len = MoreCollectionActivity
					.getEstopList(activity).size(); index < len; index++) {
				CollectionEStop dataNo2 = (CollectionEStop) MoreCollectionActivity
						.getEstopList(activity).get(index);
				if (dataNo2.lineId != busEStop.line_home.line.id) {
					continue;
				}
				if (station.id != dataNo2.stationId) {
					continue;
				}
				// Gets the complete station list and the matched position, before latest is copied
				// into the favourite.
				activity.bulidCurrStationBusData(busEStop.status,
						busEStop.line_home.sta, stationPos);
				dataNo2.latest = station.latest;
				MoreCollectionActivity.setLineIndex(activity, dataNo2.lineId);
				MoreCollectionActivity.setStationIndex(activity, station.id);
				MoreCollectionActivity.getEstopAdapter(activity)
						.notifyDataSetChanged();
				break;
			}
		}

		// Runs whether or not anything matched, so after any response with line_home the handled
		// list mirrors the favourites list.
		MoreCollectionActivity.getHandledEstops(activity).clear();
		MoreCollectionActivity.getHandledEstops(activity).addAll(
				MoreCollectionActivity.getEstopList(activity));

	}

	@Override
	protected void onPreExecute() {
	}
}
