/*
 * Click handler for a city delete dialog that removes the city's offline map and download records,
 * zeroes its download fields, refreshes download bookkeeping and the activity's lists, then closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

class CityDeleteClickListener implements View.OnClickListener {
	final MapOfflineCityItemClickListener parent;
	final City city;
	final Dialog dialog;

	CityDeleteClickListener(MapOfflineCityItemClickListener cityItemClickListener,
			City city, Dialog dialog) {
		parent = cityItemClickListener;
		this.city = city;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		MapOfflineActivity.getOfflineManager(parent.activity).delCity(
				city.name);
		DownloadManager.getInstance(
				MapOfflineActivity.getListContext(parent.activity))
				.clearDownLoad(city.name);
		// Progress, downSize and downState are zeroed before notifyDownloadStateChanged so
		// observers receive the city in its reset state.
		city.progress = 0;
		city.downSize = 0;
		city.downState = 0;
		DownloadManager.getInstance(
				MapOfflineActivity.getDownloadContext(parent.activity))
				.clearDownList();
		DownloadManager.getInstance(
				MapOfflineActivity.getManagerContext(parent.activity))
				.notifyDownloadStateChanged(city);
		// The activity's load task is restarted before the dialog is dismissed.
		MapOfflineActivity.startLoadTask(parent.activity);
		dialog.dismiss();
	}
}
