/*
 * Dialog choice listener for the notice-position setting. When the chosen index differs from the
 * stored one, it stores the index and passes it to DialogTODO with the "sp_notice_pos" key. The
 * dialog closes either way.
 */
package unnamed;

import android.content.DialogInterface;

import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;

public class EstopSettingNoticePosListener implements DialogInterface.OnClickListener {

    final EstopSettingActivity activity;

    public EstopSettingNoticePosListener(EstopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (EstopSettingActivity.getNoticePos(activity) != which) {
            EstopSettingActivity.setNoticePos(activity, which);
            activity.DialogTODO(which, "sp_notice_pos");
        }
        dialog.dismiss();

    }
}
