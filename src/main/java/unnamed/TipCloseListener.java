/*
 * Click handler that hides the offline activity's tip layout and stores true under the closed
 * preference key through SharedPreUtil.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.androidapi.util.SharedPreUtil;

public class TipCloseListener implements View.OnClickListener {
	final MapOfflineActivity activity;

	public TipCloseListener(MapOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MapOfflineActivity.getTipLayout(activity).setVisibility(View.GONE);
		SharedPreUtil.putBooleanValue(
				MapOfflineActivity.getPageContext(activity), "closed", true);
	}
}
