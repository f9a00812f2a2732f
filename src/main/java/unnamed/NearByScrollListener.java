/*
 * Keeps the fragment's isToTop flag in step with the list on every scroll callback: true when the
 * first visible item is index 0, false for any other index; scroll-state changes do nothing.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearByScrollListener implements AbsListView.OnScrollListener
{

    final NearByFragment fragment;
    
    public NearByScrollListener( NearByFragment nearByFragment )
    {
        fragment = nearByFragment;
    }

    @Override
    public void onScrollStateChanged( AbsListView arg0, int arg1 )
    {
        
    }

    @Override
    public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount )
    {
        if (firstVisibleItem == 0)
            fragment.isToTop = true;
        if (firstVisibleItem != 0)
            fragment.isToTop = false;
        
    }
}
