/*
 * Passes the result of a verification-code request to the password-change presenter's view.
 * Whether the stream completes or fails, the send-code control is enabled again, and a failure
 * also shows the network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class UpdatePasswdGetCodeSubscriber extends Subscriber {

    final UpdatePasswdPresenterImp presenter;

    public UpdatePasswdGetCodeSubscriber(UpdatePasswdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.view.setSendCodeEnable(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.setSendCodeEnable(true);
        presenter.view.showNetError();
    }

    @Override
    public void onNext(Object o) {
        // The subscriber is raw, so each item is cast here, and an item of any other type throws
        // ClassCastException.
        handleCode((GetCodeRevRepo) o);
    }

    public void handleCode(GetCodeRevRepo codeRevRepo) {
        presenter.view.getCodeResult(codeRevRepo);
    }
}
