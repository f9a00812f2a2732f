/*
 * Holds the views of one ChangeListAdapter row: three section texts, two section layouts and a
 * switch-name text. The adapter that created it is kept too; callers fill the fields after
 * construction.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeListAdapter;

public class ChangeListViewHolder {

    public TextView tvSection;
    public RelativeLayout rlSection;
    public TextView tvSection1;
    public TextView tvSection2;
    public TextView tvSwitchName;
    public RelativeLayout rlSection2;

    final ChangeListAdapter adapter;

    public ChangeListViewHolder(ChangeListAdapter changeListAdapter) {
        this.adapter = changeListAdapter;
    }
}
