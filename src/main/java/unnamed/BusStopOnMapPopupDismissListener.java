/*
 * Popup dismiss listener that puts the activity's title arrow back to its normal icon whenever the
 * popup closes, whatever caused the dismissal.
 */
package unnamed;

import android.widget.PopupWindow;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;

public class BusStopOnMapPopupDismissListener implements PopupWindow.OnDismissListener {

    final BusStopOnMapActivity activity;

    public BusStopOnMapPopupDismissListener(BusStopOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 恢复标题箭头图标
        activity.iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);
    }
}
