package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeListAdapter;

/**
 * Row view holder; its public view fields stay null until assigned, and it keeps a reference to
 * its adapter.
 */
public class ChangeListViewHolder {

    public TextView firstText;
    public RelativeLayout leftLayout;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public RelativeLayout rightLayout;

    final ChangeListAdapter adapter;

    public ChangeListViewHolder(ChangeListAdapter changeListAdapter) {
        this.adapter = changeListAdapter;
    }
}
