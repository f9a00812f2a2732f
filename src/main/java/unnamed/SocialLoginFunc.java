/*
 * Turns an uploaded-picture result into the social login request. It takes the picture id from the
 * PictureRevRepo and passes it to LoginModelImp.socialLoginStatic. The call also gets the login
 * type, open id, access token, union id and avatar URL captured at construction. It returns that
 * Observable so it can be flattened into the surrounding stream.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginModelImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;

import rx.Observable;
import rx.functions.Func1;

public class SocialLoginFunc implements Func1 {

    final LoginModelImp model;
    final String loginType;
    final String openId;
    final String accessToken;
    final String unionId;
    final String avatarUrl;

    public SocialLoginFunc(LoginModelImp model,String loginType,String openId,String accessToken,String unionId,String avatarUrl) {
        this.model = model;
        this.loginType = loginType;
        this.openId = openId;
        this.accessToken = accessToken;
        this.unionId = unionId;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public Observable<SocialAccountLoginRevRepo> call(Object o) {
        return loginWithPicture((PictureRevRepo) o);
    }

    public Observable<SocialAccountLoginRevRepo>  loginWithPicture(PictureRevRepo pictureRevRepo) {
        // The id can be empty when the upload produced no result, and it is passed on unchanged in
        // the avatar id position.
        String avatarId = pictureRevRepo.getPictureId();
        return LoginModelImp.socialLoginStatic(model, loginType, openId, avatarId, accessToken, unionId, avatarUrl);
    }
}
