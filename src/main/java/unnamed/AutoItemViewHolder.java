/*
 * Holds the icon, title, subtitle, arrow and container views of one AutoItemAdapter row, plus the
 * adapter that created it; callers fill the public view fields after construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;

public class AutoItemViewHolder{
    final AutoItemAdapter adapter;

    public LinearLayout containerLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView arrowView;

    public AutoItemViewHolder(AutoItemAdapter autoItemAdapter) {
        this.adapter = autoItemAdapter;

    }
}
