/*
 * Holds the views of one ChangeDetail2Adapter row: top and bottom connector lines, line name,
 * direction, an up icon and a status text. The adapter that created it is kept too.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.ChangeDetail2Adapter;

public class ChangeDetail2ViewHolder {
    public View vLineTop;
    public View vLineBottom;
    public TextView tvLineName;
    public TextView tvDirection;
    public ImageView ivUp;
    public TextView tvStatus;

    final ChangeDetail2Adapter adapter;

    public ChangeDetail2ViewHolder(ChangeDetail2Adapter adapter) {
        this.adapter = adapter;
    }
}
