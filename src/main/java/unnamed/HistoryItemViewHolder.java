/*
 * Holds the name, keyword and type text views and three icons of one search-history row, tied to
 * its adapter; the view fields are set after construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;

/**
 *	查询历史的viewholder
 */
public class HistoryItemViewHolder {
	final HistoryItemAdapter adapter;
	
	public TextView nameView;
	public TextView keywordView;
	public TextView typeView;

	public ImageView firstIcon;
	public ImageView secondIcon;
	public ImageView thirdIcon;

	public HistoryItemViewHolder(HistoryItemAdapter historyItemAdapter) {
		this.adapter = historyItemAdapter;
	}
	
}
