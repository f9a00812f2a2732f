/*
 * Click listener that dismisses the settings activity's popupWindow. It reads the field at click
 * time, so it sees whatever popup is assigned then.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopSettingCancelListener implements View.OnClickListener {

    final EstopSettingActivity activity;

    public EstopSettingCancelListener(EstopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
