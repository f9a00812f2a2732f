/*
 * Receives a platform's user profile after authorization and starts the social login. onComplete
 * maps the platform fixed at construction to a type label, then calls the presenter's socialLogin
 * with the profile image URL, openid and gender from the map. It then logs every key and value.
 * Cancel and error are ignored.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

class PlatformInfoAuthListener implements UMAuthListener {
   final UMLoginAuthListener outer;
   final SHARE_MEDIA media;
    PlatformInfoAuthListener(UMLoginAuthListener outer,SHARE_MEDIA media){
        this.outer = outer;
        this.media = media;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_mediaRes, int i, Map<String, String> stringStringMap) {
        Set<String> set = stringStringMap.keySet();
        String type = "";
        // The stored media is used, not the platform from the callback. For example, WEIXIN gives
        // "Wechat", while an unlisted platform logs a warning and leaves type empty, yet
        // socialLogin is still called.
        switch (media) {
            case QQ:
                type = "QQ";
                break;
            case WEIXIN:
                type = "Wechat";
                break;
            case SINA:
                type = "MicroBlog";
                break;
            default:
                Log.w(LoginAty.getClassName(outer.activity),"onComplete: platform"+media.name());

        }
        outer.activity.presenter.socialLogin(LoginAty.getLoginContext(outer.activity),stringStringMap.get("profile_image_url"), stringStringMap.get("openid"), type, "", stringStringMap.get("gender"),"");
        for (String key : set) {

            com.umeng.socialize.utils.Log.i("msg", "============================Map=========================");
            com.umeng.socialize.utils.Log.i("msg", key + "" + "::::" + stringStringMap.get(key));

        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }
}
