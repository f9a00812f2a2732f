/*
 * Hides the soft keyboard as soon as the history list starts moving, calling
 * SystemUtils.hideKeyboard with the activity's context and the history list view.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class BusChangInputScrollHideKeyboardListener implements AbsListView.OnScrollListener {
    final BusChangInputActivity activity;

    public BusChangInputScrollHideKeyboardListener(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Touch scrolling and flinging both trigger the hide; returning to idle does nothing, and
        // onScroll is empty.
        if (i != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            SystemUtils.hideKeyboard(BusChangInputActivity.getRootContext(activity), BusChangInputActivity.getHistoryListView(activity));
        }
    }
}
