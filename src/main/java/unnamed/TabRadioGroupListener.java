/*
 * Connects the three tab radio buttons in rg_main to the holder's pager and the fragment's current
 * tab. adv_bus goes to index 0, adv_line_tab to 1 and adv_station to 2, and the same index is
 * passed to setPager and changeCurTab.
 */
package unnamed;

import android.widget.RadioGroup;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;

public class TabRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final BusFragment fragment;

    public TabRadioGroupListener(BusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changes from any other radio group, and unknown checked ids, are ignored.
        if (group.getId() == R.id.rg_main) {
            if (checkedId == R.id.adv_bus) {
                fragment.getHolder().setPager(0);
                fragment.changeCurTab(0);
            } else if (checkedId == R.id.adv_line_tab) {
                fragment.getHolder().setPager(1);
                fragment.changeCurTab(1);
            } else if (checkedId == R.id.adv_station) {
                fragment.getHolder().setPager(2);
                fragment.changeCurTab(2);
            }
        }
    }
}
