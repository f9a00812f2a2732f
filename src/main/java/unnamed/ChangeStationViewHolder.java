package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeStationAdapter;

/**
 * Row view holder; its public views stay null until assigned, and it keeps its adapter.
 */
public class ChangeStationViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView detailView;
    public ImageView arrowView;

    final ChangeStationAdapter adapter;

    public ChangeStationViewHolder(ChangeStationAdapter adapter) {
        this.adapter = adapter;
    }
}
