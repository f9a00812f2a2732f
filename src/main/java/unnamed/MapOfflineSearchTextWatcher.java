/*
 * Switches between the search result list and the grouped city list as the search text changes.
 * Non-empty text shows the result list and starts a CityDownloadSizeTask with that text. Empty
 * text hides the result list and shows the grouped list again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;

public class MapOfflineSearchTextWatcher implements TextWatcher {
	final MapOfflineActivity activity;

	public MapOfflineSearchTextWatcher(MapOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!"".equals(s.toString())) {
			MapOfflineActivity.getCityListView(activity).setVisibility(
					View.VISIBLE);
			MapOfflineActivity.getExpandableListView(activity).setVisibility(
					View.GONE);
			// Single quotes are removed from the query first, so "a'b" is passed as "ab". Every
			// non-empty change starts a new task.
			new CityDownloadSizeTask(activity,
					MapOfflineActivity.getActivityContext(activity)).execute(s
					.toString().replace("'", ""));
		} else {
			MapOfflineActivity.getCityListView(activity).setVisibility(
					View.GONE);
			MapOfflineActivity.getExpandableListView(activity).setVisibility(
					View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
