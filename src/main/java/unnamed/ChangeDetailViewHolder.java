/*
 * Holds the views of one ChangeDetailAdapter row: top and bottom connector lines, line name,
 * direction, an up icon and a status text. The adapter that created it is kept too.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeDetailAdapter;

public class ChangeDetailViewHolder {
    public View vLineTop;
    public View vLineBottom;
    public TextView tvLineName;
    public TextView tvDirection;
    public ImageView ivUp;
    public TextView tvStatus;

    final ChangeDetailAdapter adapter;

    public ChangeDetailViewHolder(ChangeDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
