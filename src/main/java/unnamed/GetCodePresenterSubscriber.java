/*
 * Consumes the send-code response stream for the presenter. Each GetCodeRevRepo goes to the view's
 * getCodeResult. Completion and error both re-enable the send-code button so the user can retry,
 * and an error also shows the network-error message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class GetCodePresenterSubscriber extends Subscriber {
    final CodeLoginPresenterImp presenter;

    public GetCodePresenterSubscriber(CodeLoginPresenterImp presenter)
    {
        this.presenter = presenter;
    }
    public void handleCodeResult(GetCodeRevRepo data){
        presenter.view.getCodeResult(data);
    }
    @Override
    public void onCompleted() {
        presenter.view.setSendCodeEnable(true);
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.setSendCodeEnable(true);
        presenter.view.showNetError();
    }

    @Override
    public void onNext(Object obj) {

        handleCodeResult((GetCodeRevRepo)obj);
    }
}
