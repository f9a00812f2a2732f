/*
 * Keeps the tab radio buttons in step with the pager. When a page becomes selected, page 0 checks
 * the browse button and page 1 checks the manager button; any other position is ignored.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.support.v4.view.ViewPager;

public class MapOfflineActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    final MapOfflineActivity activity;

    public MapOfflineActivity$MyOnPageChangeListener(MapOfflineActivity mapofflineactivity)
    {
        activity = mapofflineactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
            // Checking a button fires the activity's onCheckedChanged, which moves the pager to
            // this same page, so tab and page agree whichever one the user touched.
            switch (i) {
                case 0:
                    this.activity.browseRadio.setChecked(true);
                    break;
                case 1:
                    this.activity.managerRadio.setChecked(true);
                    break;
                default:
                    break;
            }
    }
}
