/*
 * Reports a password update to the presenter's view. Each response goes to updatePasswd. Both
 * completion and error re-enable clicks and hide the loading indicator, and an error also shows
 * the network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;

import rx.Subscriber;

public class UpdatePasswordSubscriber extends Subscriber {

    final UpdatePasswdPresenterImp presenter;

    public UpdatePasswordSubscriber(UpdatePasswdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // The stream ends either here or in onError, so re-enabling clicks in both keeps the
        // button from staying disabled.
        presenter.view.setClickEnable(true);
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.setClickEnable(true);
        presenter.view.showNetError();
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object o) {
        handleUpdate((UpdatePasswordRevRepo) o);
    }

    public void handleUpdate(UpdatePasswordRevRepo updateRev) {
        presenter.view.updatePasswd(updateRev);
    }
}
