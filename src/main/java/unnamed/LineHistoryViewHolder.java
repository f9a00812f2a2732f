/*
 * Caches one line-history row's views: name, time, line, start and end texts plus three icons; the
 * constructor sets only the adapter link, the views come afterwards.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;

public class LineHistoryViewHolder {
	final LineHistoryAdapter adapter;
	
	public TextView nameView;
	public TextView timeView;
	public TextView lineView;
	public TextView startView;
	public TextView endView;
	
	public ImageView firstIcon;
	public ImageView secondIcon;
	public ImageView thirdIcon;

	public LineHistoryViewHolder(LineHistoryAdapter lineHistoryAdapter) {
		this.adapter = lineHistoryAdapter;
	}
	
}
