/*
 * Forwards the index of the selected page of a ViewPager to a GetLineReCallback through
 * getDirection.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.galbetra.ZhangChengTongBus.holder.EstopHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;

public class DirectionPageListener implements ViewPager.OnPageChangeListener {
    final EstopHolder holder;
    final GetLineReCallback callback;

    public DirectionPageListener(EstopHolder holder, GetLineReCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both branches make the same call with the raw position, e.g. selecting page 1 calls
        // getDirection(1).
        if (position == 0) {

            callback.getDirection(position);

        } else {
            callback.getDirection(position);
        }
    }

}
