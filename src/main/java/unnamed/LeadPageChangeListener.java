/*
 * Keeps the lead screen's tab radio group and enter button in step with the pager. Selecting page
 * 0 to 3 checks the matching tab, and any other position changes nothing. The scroll callbacks are
 * left empty because only the final selected page matters here.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;

public class LeadPageChangeListener implements ViewPager.OnPageChangeListener {

    final LeadActivity activity;

    public LeadPageChangeListener(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position maps directly to tab order, e.g. page 2 checks rb_tab3.
        switch (position) {
            case 0:
                activity.rg_lead_tab.check(R.id.rb_tab1);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case 1:
                activity.rg_lead_tab.check(R.id.rb_tab2);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case 2:
                activity.rg_lead_tab.check(R.id.rb_tab3);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case 3:
                activity.rg_lead_tab.check(R.id.rb_tab4);
                // Page 3 is the only page that shows the enter button. Pages 0 to 2 hide it.
                activity.btn_enter.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
