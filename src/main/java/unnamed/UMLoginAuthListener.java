/*
 * Reacts to a social-platform authorization for LoginAty. On success it asks the share API for the
 * platform's user info and hands the platform to a PlatformInfoAuthListener, which continues the
 * login. Cancel and error only show a toast.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMLoginAuthListener implements UMAuthListener {
   final LoginAty activity;
   public UMLoginAuthListener(LoginAty activity)
   {
       this.activity = activity;
   }
    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(activity.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(final SHARE_MEDIA media, int action, final Map<String, String> map) {

        // The authorization map is not passed on, so the profile fetched here supplies the login
        // fields.
        LoginAty.getShareApi(activity).getPlatformInfo(activity, media, new PlatformInfoAuthListener(this,media));
        Toast.makeText(activity.getApplicationContext(), "授权成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Toast.makeText(activity.getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
    }
}
