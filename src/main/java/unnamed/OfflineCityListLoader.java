/*
 * Rebuilds the offline manager screen's two city sections. onPreExecute, on the UI thread, makes a
 * fresh sectioned adapter and fills the not-downloaded list from the offline manager;
 * doInBackground fetches downloaded cities; onPostExecute fills that list. Each half shows the
 * empty layout only when both lists are empty, otherwise hides it and either creates its section
 * adapter, adds the section, sets the list view's adapter and registers it with DownloadManager,
 * or asks the existing adapter to update.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.adapter.MapOfflineManagerDownAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

public class OfflineCityListLoader extends BaseAsyncTask {
	public OfflineCityListLoader(MapOfflineActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	/**
	 * Both adapters stay null until their list is first non-empty in this task; after that only
	 * notifyUpdate is called on them.
	 */
	public MapOfflineManagerDownAdapter unDownedAdapter;
	public MapOfflineManagerDownAdapter downedAdapter;

	final MapOfflineActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		return MapOfflineActivity.getOfflineManager(activity)
				.choseDownedCity();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		ArrayList<City> cities = (ArrayList<City>) result;
		// The activity's list object is cleared and refilled, so adapters built over it see the
		// new contents.
		MapOfflineActivity.getCompletedCities(activity).clear();
		MapOfflineActivity.getCompletedCities(activity).addAll(cities);

		if (MapOfflineActivity.getCompletedCities(activity) == null
				|| MapOfflineActivity.getCompletedCities(activity).isEmpty()) {

			// The empty layout appears only if the downloading list, filled in onPreExecute, is
			// also empty; for example 0 downloaded and 2 downloading leaves it hidden.
			if (MapOfflineActivity.getDownloadingCities(activity)
					.isEmpty()) {
				MapOfflineActivity.getOfflineLayout(activity).setVisibility(
						View.VISIBLE);
			}
		} else {
			MapOfflineActivity.getOfflineLayout(activity).setVisibility(
					View.GONE);
			// First creation adds the downloaded section, resets the list view's adapter,
			// registers the section adapter as a DownloadManager observer and invalidates it so
			// rows redraw.
			if (downedAdapter == null) {
				downedAdapter = new MapOfflineManagerDownAdapter(context,
						MapOfflineActivity.getCompletedCities(activity), true);
				activity.separatedListAdapter.addSection(
						context.getString(R.string.offline_downloaded),
						downedAdapter);
				MapOfflineActivity.getSecondListView(activity).setAdapter(
						activity.separatedListAdapter);
				if (downedAdapter != null) {
					DownloadManager.getInstance(context).registerObserver(
							downedAdapter);
					downedAdapter.notifyDataSetInvalidated();
				}
			} else {
				downedAdapter.notifyUpdate();
			}

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A new sectioned adapter each run starts with no sections; the not-downloaded section is
		// added here, before the downloaded one in onPostExecute, which fixes their order.
		activity.separatedListAdapter = new SeparatedListAdapter(context,
				R.layout.list_header_offline);
		// This query runs on the UI thread, unlike the downloaded-city query in doInBackground.
		ArrayList<City> cities = MapOfflineActivity
				.getOfflineManager(activity).choseUnDownedCity();
		MapOfflineActivity.getDownloadingCities(activity).clear();
		MapOfflineActivity.getDownloadingCities(activity)
				.addAll(cities);

		if (MapOfflineActivity.getDownloadingCities(activity) == null
				|| MapOfflineActivity.getDownloadingCities(activity)
						.isEmpty()) {

			if (MapOfflineActivity.getCompletedCities(activity).isEmpty()) {
				MapOfflineActivity.getOfflineLayout(activity).setVisibility(
						View.VISIBLE);
			}
		} else {
			MapOfflineActivity.getOfflineLayout(activity).setVisibility(
					View.GONE);
			// Same first-time setup as the downloaded section, using the not-downloaded heading.
			if (unDownedAdapter == null) {
				unDownedAdapter = new MapOfflineManagerDownAdapter(context,
						MapOfflineActivity
								.getDownloadingCities(activity), true);
				activity.separatedListAdapter
						.addSection(
								context.getString(R.string.offline_not_downloaded),
								unDownedAdapter);
				MapOfflineActivity.getSecondListView(activity).setAdapter(
						activity.separatedListAdapter);
				if (unDownedAdapter != null) {
					DownloadManager.getInstance(context).registerObserver(
							unDownedAdapter);
					unDownedAdapter.notifyDataSetInvalidated();
				}
			} else {
				unDownedAdapter.notifyUpdate();
			}
		}
	}
}
