package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeStationHistoryAdapter;

/**
 * Caches one row's start, end and swap icons and its two name views, along with the adapter.
 */
public class ChangeStationViewHolder2 {
    final ChangeStationHistoryAdapter adapter;
    public ImageView startIcon;
    public ImageView endIcon;
    public ImageView swapIcon;
    public TextView startNameView;
    public TextView endNameView;

    public ChangeStationViewHolder2(ChangeStationHistoryAdapter changeStationHistoryAdapter) {
        this.adapter = changeStationHistoryAdapter;
    }
}
