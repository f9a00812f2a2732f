/*
 * Holds the views of one notice row, namely its container layout, icon, content, title and time
 * text, with a final link to the owning adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.NoticeListAdapter;

/**
 *	公告listView
 */
public class NoticeListViewHolder {
	final NoticeListAdapter adapter;

	public RelativeLayout itemLayout;
	public ImageView icon;
	public TextView contentView;
	public TextView titleView;
	public TextView timeView;

	public NoticeListViewHolder(NoticeListAdapter adapter) {
		this.adapter = adapter;
	}

}
