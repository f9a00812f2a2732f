/*
 * Hides the soft keyboard when the station list starts scrolling, calling InputMethodManager
 * directly with the station list's window token rather than going through SystemUtils.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;

public class BusChangInputScrollListener implements AbsListView.OnScrollListener {
    final BusChangInputActivity activity;

    public BusChangInputScrollListener(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Any state other than SCROLL_STATE_IDLE, that is touch scrolling or flinging, triggers
        // the hide; onScroll itself does nothing.
        if (i != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    BusChangInputActivity.getStationListView(activity).getWindowToken(), 0);
        }
    }
}
