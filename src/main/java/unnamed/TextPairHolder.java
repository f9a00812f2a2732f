/*
 * Holds a title and a detail text view plus the row position they belong to.
 */
package unnamed;

import android.widget.TextView;

public class TextPairHolder {
	public TextView titleView;
	public TextView detailView;
	public int position;
}
