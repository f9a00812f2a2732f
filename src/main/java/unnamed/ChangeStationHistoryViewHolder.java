package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeStationHistoryAdapter;

/**
 * Caches one row's delete, line and location icons and its name and address views, along with
 * the adapter.
 */
public class ChangeStationHistoryViewHolder {
    final ChangeStationHistoryAdapter adapter;
    public ImageView ivDelete;
    public ImageView ivLine;
    public ImageView ivLoc;
    public TextView tvName;
    public TextView tvAddr;

    public ChangeStationHistoryViewHolder(ChangeStationHistoryAdapter changeStationHistoryAdapter) {
        this.adapter = changeStationHistoryAdapter;
    }
}
