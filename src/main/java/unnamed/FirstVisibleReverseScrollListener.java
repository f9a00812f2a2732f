/*
 * Records the index of the first visible row each time the list scrolls, for an
 * EstopVPagerReverseHolder.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.holder.EstopVPagerReverseHolder;

public class FirstVisibleReverseScrollListener implements AbsListView.OnScrollListener {
    final EstopVPagerReverseHolder holder;

    public FirstVisibleReverseScrollListener(EstopVPagerReverseHolder holder) {
        this.holder = holder;
        // -1 marks that no onScroll call has arrived yet.
        firstVisibleItem = -1;
    }

    int firstVisibleItem;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }
}
