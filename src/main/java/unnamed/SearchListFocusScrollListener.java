/*
 * Hides the soft keyboard as soon as the list leaves the idle state, whether it is touch-scrolling
 * or flinging. The window token comes from the activity's history list.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class SearchListFocusScrollListener implements AbsListView.OnScrollListener {
    final BusSearchActivity activity;

    public SearchListFocusScrollListener(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle transitions are skipped, so the keyboard is hidden once when movement starts, not
        // again when the list stops.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            ListView historyList = BusSearchActivity.getHistoryList(activity);
            // The flag value 0 requests no extra hide options.
            manager.hideSoftInputFromWindow(historyList.getWindowToken(), 0);
        }
    }
}
