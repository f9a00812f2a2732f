/*
 * View cache for one nearby-station row: name and distance text plus an icon, with the adapter
 * fixed at construction and the views filled in later.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.NearFiveStationsAdapter;

/**
 *	5个最近站点
 */
public class NearFiveStationsViewHolder {
    final NearFiveStationsAdapter adapter;

    public TextView nameView;
    public TextView distanceView;
    public ImageView icon;

    public NearFiveStationsViewHolder(NearFiveStationsAdapter adapter) {
        this.adapter = adapter;
    }

}
