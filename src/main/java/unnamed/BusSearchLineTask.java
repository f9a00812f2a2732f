/*
 * Runs a network search for bus lines matching the search key in the city stored under "cur_city",
 * then turns the returned lines into line-type suggestion items in the activity's dialogItems. The
 * background step returns the raw BusEStop. onPostExecute then builds the items, looking up each
 * line's stations through the activity's lines manager to fill the item keyword, and refreshes the
 * activity's dialog.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class BusSearchLineTask extends BaseAsyncTask {

	final BusSearchActivity activity;
	private String searchKey;

	public BusSearchLineTask(BusSearchActivity activity, Context context, String busName) {
		super(context);
		this.activity = activity;
		this.searchKey = busName;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Object doInBackground(Object... params) {
		// 直接查网络
		return new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"),
				searchKey, true).getData();
	}

	@Override
	protected void onPostExecute(Object result) {
		// A null result skips everything, including the dialog refresh. The cast expects
		// doInBackground to have returned a BusEStop or null.
		BusEStop stop = (BusEStop) result;
		if (stop != null) {
			// The line list takes priority. line_home is used only when that list is null or
			// empty, and then adds at most one item.
			if (stop.line != null && !stop.line.isEmpty()) {
				for (Line line : stop.line) {
					AutoItem item = new AutoItem();
					item.id = line.id;
					item.name = line.name;
					item.type = "type_line";

					// 查这条线的终点站
					List<Station> stations = BusSearchActivity.getLinesManager(activity).selectLineStation(line.id);
					if (stations != null && !stations.isEmpty()) {
						// The keyword is the name of the last station, e.g. stations A, B, C give
						// keyword C. With no stations the keyword stays unset.
						item.keyword = stations.get(stations.size() - 1).name;
					}
					// Items are appended without clearing, so entries already in dialogItems stay
					// in front of these.
					activity.dialogItems.add(item);
				}
			} else if (stop.line_home != null && stop.line_home.line != null) {
				AutoItem item = new AutoItem();
				item.id = stop.line_home.line.id;
				item.name = stop.line_home.line.name;
				item.type = "type_line";

				// 查这条线的终点站
				List<Station> stations = BusSearchActivity.getLinesManager(activity).selectLineStation(stop.line_home.line.id);
				if (stations != null && !stations.isEmpty()) {
					item.keyword = stations.get(stations.size() - 1).name;
				}
				activity.dialogItems.add(item);
			}
			// The dialog is refreshed whenever the result is non-null, even if no item was added.
			BusSearchActivity.getDialog(activity).showAndUpdate(activity.dialogItems, BusSearchActivity.getKeyword(activity));
		}
	}

}
