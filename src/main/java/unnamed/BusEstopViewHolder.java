package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;

/**
 * Row view holder of the stop board list; its public view fields stay null until assigned, and it
 * keeps a reference to its adapter.
 */
public class BusEstopViewHolder {
    public TextView nameView;
    public TextView arriveView;
    public TextView onWayView;
    public TextView indexView;
    public ImageView topLineView;
    public ImageView bottomLineView;
    public View dividerView;
    public LinearLayout detailLayout;
    public ImageView selectedIconView;
    public ImageView segmentView;
    public ImageView selectedSegmentView;
    public LinearLayout lineContainer;
    public LinearLayout indexContainer;
    public TextView latestStatusView;
    public TextView secondStatusView;
    public TextView secondDistanceView;
    public TextView latestDistanceView;
    public TextView secondExtraView;
    public TextView latestExtraView;
    public TextView timeView;
    public LinearLayout mapContainer;
    public ImageView getOffIconView;

    final BusEstopListAdapter adapter;

    public BusEstopViewHolder(BusEstopListAdapter adapter) {
        this.adapter = adapter;
    }
}
