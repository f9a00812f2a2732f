/*
 * Holds the name TextView and clickable area of one hot-city row for the HotCityAdapter.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

class CityItemViewHolder {
    final HotCityAdapter adapter;

    TextView nameView;
    RelativeLayout clickArea;

    CityItemViewHolder(HotCityAdapter adapter) {
        this.adapter = adapter;
    }

}
