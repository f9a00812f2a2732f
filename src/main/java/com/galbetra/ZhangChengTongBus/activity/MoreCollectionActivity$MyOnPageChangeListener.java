/*
 * Keeps the tab strip in step with pager swipes: the selected page moves the host's cursor through
 * changeCurTab, then checks the radio button for page 0, 1 or 2.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.support.v4.view.ViewPager;

public class MoreCollectionActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener
{
    final MoreCollectionActivity host;

    public MoreCollectionActivity$MyOnPageChangeListener(MoreCollectionActivity moreCollectionActivity)
    {
        host = moreCollectionActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public void onPageSelected(int arg0)
    {
        host.changeCurTab(arg0);
        // If the button was not yet checked, checking it fires the host's onCheckedChanged, whose
        // second changeCurTab call finds currentTab already equal and builds no animation.
        switch (arg0)
        {
            default:
                break;

            case 0:
                host.firstTabRadio.setChecked(true);
                break;

            case 1:
                host.secondTabRadio.setChecked(true);
                break;

            case 2:
                host.thirdTabRadio.setChecked(true);
                break;
        }
    }
}
