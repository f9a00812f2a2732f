/*
 * Click listener that closes the activity's line-pass popup. It holds the activity only to reach
 * that popup.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;

public class BusStopOnMapPopupCancelListener implements View.OnClickListener {

    final BusStopOnMapActivity activity;

    public BusStopOnMapPopupCancelListener(BusStopOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 结束
        BusStopOnMapActivity.getLinePassPopup(activity).dismiss();
    }

}
