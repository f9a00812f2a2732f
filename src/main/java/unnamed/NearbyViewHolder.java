/*
 * View cache for one row of NearbyAdapter: an outer layout, name, line, distance and time text, a
 * collect icon, and a framed status area with a detail layout, two icons and a divider; views are
 * assigned after construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;

public class NearbyViewHolder {
    final NearbyAdapter adapter;

    public RelativeLayout itemLayout;

    public TextView nameView;
    public TextView lineView;
    public TextView distanceView;
    public TextView timeView;
    public ImageView collectIcon;

    public FrameLayout frameLayout;
    public TextView statusView;
    public LinearLayout detailLayout;

    public ImageView firstIcon;
    public ImageView secondIcon;
    public View divider;

    public NearbyViewHolder(NearbyAdapter adapter) {
        this.adapter = adapter;
    }

}
