/*
 * Dialog choice listener for the arrive-position setting. When the chosen index differs from the
 * stored one, it stores the index and passes it to DialogTODO with the "sp_arrive_pos" key. The
 * dialog closes either way.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopSettingArrivePosListener implements DialogInterface.OnClickListener {

    final EstopSettingActivity activity;

    public EstopSettingArrivePosListener(EstopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (EstopSettingActivity.getArrivePos(activity) != which) {
            EstopSettingActivity.setArrivePos(activity, which);
            activity.DialogTODO(which, "sp_arrive_pos");
        }
        dialog.dismiss();
    }
}
