/*
 * Holds the location icon, name, address and line icon views of one ChangeStationAdapter row, plus
 * the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeStationAdapter;

public class ChangeStationViewHolder {
    public ImageView ivLoc;
    public TextView tvName;
    public TextView tvAddr;
    public ImageView ivLine;

    final ChangeStationAdapter adapter;

    public ChangeStationViewHolder(ChangeStationAdapter adapter) {
        this.adapter = adapter;
    }
}
