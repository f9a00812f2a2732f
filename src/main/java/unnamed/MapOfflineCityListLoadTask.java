/*
 * Loads the stored city list off the UI thread and hands it to MapOfflineActivity, with a progress
 * bar showing while it runs. onPreExecute shows the bar and doInBackground reads all cities.
 * onPostExecute then refreshes the current city, builds the province groups and closes the bar.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class MapOfflineCityListLoadTask extends BaseAsyncTask {

	public MapOfflineCityListLoadTask(MapOfflineActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	final MapOfflineActivity activity;

	protected List<City> loadCities(Object... params) {
		// Each run stores a new CityListManager in the activity, replacing the earlier one, and
		// the query goes through that stored instance.
		MapOfflineActivity.setCityListManager(activity, new CityListManager(
				context));
		return MapOfflineActivity.getCityListManager(activity).selectedAll();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadCities(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The unchecked cast relies on doInBackground always returning the List<City> from
		// loadCities.
		List<City> citiesList = (List<City>) result;
		MapOfflineActivity.refreshCurrentCity(activity, citiesList);
		MapOfflineActivity.buildProvinceGroups(activity, citiesList);
		activity.closeProgressBar();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressBar(getString(R.string.loading_wait), true);
	}
}
