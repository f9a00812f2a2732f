/*
 * Delivers the social login result to the login view. Each response goes to getLoginUserId, and an
 * error is printed and reported through showNetError; completion does nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;

import rx.Subscriber;

public class SocialLoginSubscriber extends Subscriber {

    final LoginPresenterImp presenter;

    public SocialLoginSubscriber(LoginPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The view is fetched from the presenter at error time, so the presenter must still hold
        // it then.
        LoginPresenterImp.getView(presenter).showNetError();
    }

    @Override
    public void onNext(Object o) {
        handleLogin((SocialAccountLoginRevRepo) o);
    }

    public void handleLogin(SocialAccountLoginRevRepo socialAccountLoginRevRepo) {
        LoginPresenterImp.getView(presenter).getLoginUserId(socialAccountLoginRevRepo);
    }
}
