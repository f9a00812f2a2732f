package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a row's views so a reused row skips findViewById.
 */
class CityItemViewHolder {
    final CityListAdapter2 adapter;

    TextView nameView;
    RelativeLayout clickArea;

    CityItemViewHolder(CityListAdapter2 adapter) {
        this.adapter = adapter;
    }

}
