/*
 * Keeps the holder's tab buttons in step with a ViewPager. When a page is selected, the matching
 * tab is checked: page 0 checks the station tab, 1 the bus tab and 2 the line tab. Any other
 * position leaves the tabs unchanged. The scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.galbetra.ZhangChengTongBus.holder.BusHolder;

public class BusPageChangeListener implements OnPageChangeListener
{
    private BusPageChangeListener(final BusHolder holder)
    {
        this.holder = holder;
    }

    /**
     * The BusHandler argument is accepted but not stored; only the holder is kept.
     */
    public BusPageChangeListener(final BusHolder holderTmp, final BusHandler busHandler)
    {
        this(holderTmp);
    }

    @Override
    public void onPageScrollStateChanged(final int state)
    {
    }

    /**
     * 参数解释:position :当前页面，及你点击滑动的页面 positionOffset:当前页面偏移的百分比 positionOffsetPixels:当前页面偏移的像素位置
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(final int position)
    {
        if (position == 0)
            BusHolder.getStationTab(holder).setChecked(
            true);
        else if (position == 1)
            BusHolder.getBusTab(holder).setChecked(
            true);
        else if (position == 2)
            BusHolder.getLineTab(holder).setChecked(
            true);
    }

    final BusHolder     holder;

}
