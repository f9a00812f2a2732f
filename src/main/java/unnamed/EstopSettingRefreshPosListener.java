/*
 * Dialog choice listener for the refresh-position setting. When the chosen index differs from the
 * stored one, it stores the index and passes it to DialogTODO with the "sp_refresh_pos" key. The
 * dialog closes either way.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopSettingRefreshPosListener implements DialogInterface.OnClickListener {

    final EstopSettingActivity activity;

    public EstopSettingRefreshPosListener(EstopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (EstopSettingActivity.getRefreshPos(activity) != which) {
            EstopSettingActivity.setRefreshPos(activity, which);
            activity.DialogTODO(which, "sp_refresh_pos");
        }
        dialog.dismiss();
    }
}
