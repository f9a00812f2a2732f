/*
 * Hides the soft keyboard as soon as the scrolled list leaves the idle state, whether it is
 * touch-scrolling or flinging. The window token used is the activity's history list's.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class SearchListScrollListener implements AbsListView.OnScrollListener {
    final BusSearchActivity activity;

    public SearchListScrollListener(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Only non-idle states act, so returning to idle never touches the keyboard.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            ListView historyList = BusSearchActivity.getHistoryList(activity);
            // The token identifies the window the history list is attached to.
            IBinder binder = historyList.getWindowToken();
            inputManager.hideSoftInputFromWindow(binder, 0);
        }
    }
}
