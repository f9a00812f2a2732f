package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

/**
 * Click handler that dismisses the activity's line-pass popup.
 */
public class PopupCloseClickListener implements View.OnClickListener {
    final BusEstopActivity activity;

    public PopupCloseClickListener(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BusEstopActivity.getLinePassPopup(activity).dismiss();
    }
}
