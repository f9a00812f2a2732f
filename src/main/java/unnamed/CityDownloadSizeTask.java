/*
 * Background keyword search that keeps only cities with data already downloaded. doInBackground
 * queries CityListManager with the keyword; onPostExecute, on the UI thread, rebuilds the
 * activity's city list from hits whose counted size is above zero, storing that size in totalSize,
 * then refreshes the down adapter.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class CityDownloadSizeTask extends BaseAsyncTask {

	public CityDownloadSizeTask(MapOfflineActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	final MapOfflineActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		// The keyword must be the first argument passed to execute and must be a String.
		String keyWold = (String) params[0];
		return new CityListManager(context).selectedCityName(keyWold);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The list is cleared first, so a null or empty result leaves it empty.
		MapOfflineActivity.getAllCities(activity).clear();
		List<City> cities = (List<City>) result;
		if (cities == null || cities.isEmpty()) {
			MapOfflineActivity.getDownAdapter(activity).notifyDataSetChanged();
			return;
		}

		for (City city : cities) {
			double size = DownloadManager.getInstance(context).countCitySize(
					city.name);
			// Cities whose counted size is 0 or less are dropped; for example sizes 12.5 and 0
			// keep only the first city, with totalSize 12.5.
			if (size > 0) {
				city.totalSize = size;
				MapOfflineActivity.getAllCities(activity).add(city);
			}
		}
		MapOfflineActivity.getDownAdapter(activity).notifyDataSetChanged();
	}

}
