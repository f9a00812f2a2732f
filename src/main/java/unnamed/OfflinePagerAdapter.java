/*
 * Pager adapter that serves the offline activity's page views to its view pager. instantiateItem
 * adds the view for a position to the container and records it in the pager under that position,
 * destroyItem removes the view the pager recorded, and isViewFromObject also matches a page
 * wrapped in an OutlineContainer by its first child.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.OutlineContainer;

public class OfflinePagerAdapter extends PagerAdapter {

	final MapOfflineActivity activity;

	private OfflinePagerAdapter(MapOfflineActivity activity) {
		this.activity = activity;
	}

	public OfflinePagerAdapter(MapOfflineActivity activity,
			OfflineUpdateReceiver receiver) {
		this(activity);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(MapOfflineActivity.getViewPager(activity)
				.findViewFromObject(position));
	}

	@Override
	public int getCount() {
		return MapOfflineActivity.getPageViews(activity).size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = null;
		// Returns null when there is no page list or the position is greater than its size.
		if (MapOfflineActivity.getPageViews(activity) == null
				|| MapOfflineActivity.getPageViews(activity).size() < position) {
			return v;
		}

		v = (View) MapOfflineActivity.getPageViews(activity).get(position);
		// Width and height of -1 are MATCH_PARENT, so the page fills the container.
		container.addView(v, -1, -1);
		MapOfflineActivity.getViewPager(activity).setObjectForPosition(v,
				position);
		return v;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		boolean ret = false;
		if (view instanceof OutlineContainer) {
			ret = ((OutlineContainer) view).getChildAt(0) == object;
		} else {
			ret = view == object;
		}
		return ret;
	}
}
