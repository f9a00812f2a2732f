package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeDetailAdapter;

/**
 * Row view holder; its public view fields stay null until assigned, and it keeps a reference to
 * its adapter.
 */
public class ChangeDetailViewHolder {
    public View containerView;
    public View lineView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public TextView timeView;

    final ChangeDetailAdapter adapter;

    public ChangeDetailViewHolder(ChangeDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
