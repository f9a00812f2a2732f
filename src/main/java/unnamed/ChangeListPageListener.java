/*
 * Shows the swap button of a ChangeListHolder only while page 0 of a ViewPager is selected, and
 * hides it for any other page.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.ChangeListHolder;

public class ChangeListPageListener implements ViewPager.OnPageChangeListener {

    final ChangeListHolder holder;

    public ChangeListPageListener(ChangeListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ChangeListHolder.getSwapButton(holder).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do not
            // shift when paging away from page 0.
            ChangeListHolder.getSwapButton(holder).setVisibility(View.INVISIBLE);
        }
    }

}
