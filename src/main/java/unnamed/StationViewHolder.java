/*
 * Bare view cache for a station row: name, code and distance text, two layout-icon pairs and a
 * third icon, with no adapter link.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StationViewHolder {
	public TextView nameView;
	public TextView codeView;
	public TextView distanceView;
	
	public LinearLayout firstLayout;
	public ImageView firstIcon;
	
	public LinearLayout secondLayout;
	public ImageView secondIcon;
	
	public ImageView thirdIcon;
}
