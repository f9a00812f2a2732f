/*
 * Keeps one row's container, two icons and name and detail text views for RetListAdapter; only the
 * adapter reference is set by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.RetListAdapter;

public class RetListViewHolder{
    final RetListAdapter adapter;

    public RelativeLayout itemLayout;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public TextView nameView;
    public TextView detailView;

    public RetListViewHolder(RetListAdapter adapter) {
        this.adapter = adapter;
    }

}
