/*
 * Field bag that caches the views of one collected-stop row so they are looked up once per row;
 * the constructor sets only the adapter link, so every view field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;

/**
 *	收藏的ViewHolder
 */
public class CollectionEstopViewHolder {
	final CollectionEstopAdapter adapter;
	
	public TextView nameView;
	public TextView lineView;
	public TextView directionView;
	public TextView stationView;
	
	/**
	 * The first and second groups each pair a container layout with its icon and text.
	 */
	public LinearLayout firstLayout;
	public ImageView firstIcon;
	public TextView firstTextView;
	
	public LinearLayout secondLayout;
	public ImageView secondIcon;
	public TextView secondTextView;
	
	public ImageView thirdIcon;
	public ImageView fourthIcon;
	
	public TextView timeView;

	public CollectionEstopViewHolder(CollectionEstopAdapter collectionEstopAdapter) {
		this.adapter = collectionEstopAdapter;
	}
	
}
