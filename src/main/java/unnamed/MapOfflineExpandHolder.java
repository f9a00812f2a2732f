/*
 * Holds the icon and name view for one row of the offline-map expandable list, plus a final link
 * to its adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;

public class MapOfflineExpandHolder {
	final MapOfflineExpandAdapter adapter;
	
	public ImageView icon;
	
	public TextView nameView;

	public MapOfflineExpandHolder(MapOfflineExpandAdapter mapOfflineExpandAdapter) {
		this.adapter = mapOfflineExpandAdapter;
	}
	
}
