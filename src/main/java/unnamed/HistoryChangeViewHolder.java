/*
 * Caches the name, detail and time text views plus four icons of one change-history row; only the
 * adapter link is set here, so the views must be assigned before binding.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;

public class HistoryChangeViewHolder {
	final HistoryChangeAdapter adapter;
	
	public TextView nameView;
	public TextView detailView;
	public TextView timeView;
	
	public ImageView firstIcon;
	public ImageView secondIcon;
	public ImageView thirdIcon;
	public ImageView fourthIcon;

	public HistoryChangeViewHolder(HistoryChangeAdapter historyChangeAdapter) {
		this.adapter = historyChangeAdapter;
	}
}
