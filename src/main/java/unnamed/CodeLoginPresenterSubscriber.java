/*
 * Consumes the code-login response stream and drives the presenter's view. Each CodeLoginRevRepo
 * goes to codeLoginResult. When the stream ends, either normally or with an error, the login
 * button is re-enabled and the loading indicator is hidden, and an error also shows the
 * network-error message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;

import rx.Subscriber;

public class CodeLoginPresenterSubscriber extends Subscriber {
    final CodeLoginPresenterImp presenter;
    public CodeLoginPresenterSubscriber(CodeLoginPresenterImp presenter)
    {
        this.presenter = presenter;
    }
    public void handleLoginResult(CodeLoginRevRepo data){
        presenter.view.codeLoginResult(data);
    }
    @Override
    public void onCompleted() {
        presenter.view.setClickEnable(true);
        presenter.view.hideLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.view.setClickEnable(true);
        presenter.view.showNetError();
        presenter.view.hideLoading();
    }

    @Override
    public void onNext(Object obj) {

        handleLoginResult((CodeLoginRevRepo)obj);
    }
}
