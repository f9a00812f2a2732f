/*
 * Rx subscriber for RegisterPresenterImp's code-login request. Each emitted CodeLoginRevRepo goes
 * to the presenter's view. Completion and failure both re-enable clicks and hide loading; a
 * failure also prints the trace and shows the network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;

import rx.Subscriber;

public class RegisterCodeLoginSubscriber extends Subscriber<CodeLoginRevRepo> {
  final RegisterPresenterImp presenter;

  public RegisterCodeLoginSubscriber(RegisterPresenterImp registerPresenterImp) {
    this.presenter = registerPresenterImp;
  }

  public void showCodeLoginResult(CodeLoginRevRepo codeLoginRevRepo) {
    this.presenter.view.codeLoginResult(codeLoginRevRepo);
  }

  @Override
  public void onCompleted() {
    // Rx ends a stream with either onCompleted or onError, never both, so each must restore the
    // clickable state on its own.
    this.presenter.view.setClickEnable(true);
    this.presenter.view.hideLoading();
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.printStackTrace();
    this.presenter.view.setClickEnable(true);
    this.presenter.view.showNetError();
    this.presenter.view.hideLoading();
  }

  @Override
  public void onNext(CodeLoginRevRepo codeLoginRevRepo) {
    this.showCodeLoginResult(codeLoginRevRepo);
  }
}
