/*
 * Does the reverse of the page listener. A checked tab moves the lead pager to the matching page 0
 * to 3 and shows the enter button only for the fourth tab. An unknown id changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;

public class LeadTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final LeadActivity activity;

    public LeadTabCheckedListener(LeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // R.id values used as case labels must be compile-time constants, which holds in an app
        // module but not in an Android library module.
        switch (checkedId) {
            case R.id.rb_tab1:
                activity.vp_lead.setCurrentItem(0);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case R.id.rb_tab2:
                activity.vp_lead.setCurrentItem(1);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case R.id.rb_tab3:
                activity.vp_lead.setCurrentItem(2);
                activity.btn_enter.setVisibility(View.GONE);
                break;
            case R.id.rb_tab4:
                activity.vp_lead.setCurrentItem(3);
                activity.btn_enter.setVisibility(View.VISIBLE);
                break;
        }
    }
}
