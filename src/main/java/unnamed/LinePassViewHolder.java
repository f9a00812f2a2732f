/*
 * View cache for one row of LinePassAdapter: two text views and two icons, assigned after
 * construction, with the adapter fixed once set.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.LinePassAdapter;

public class LinePassViewHolder {
	final LinePassAdapter adapter;
	
	public TextView nameView;
	public TextView lineView;
	
	public ImageView firstIcon;
	public ImageView secondIcon;

	public LinePassViewHolder(LinePassAdapter linePassAdapter) {
		this.adapter = linePassAdapter;
	}
	
}
