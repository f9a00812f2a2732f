/*
 * Subscriber for the get-code request that hands each reply to the presenter's view. When the
 * stream ends, whether by completion or by error, it re-enables the send-code control. On error it
 * also prints the stack trace and shows a network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

public class RegisterCodeSubscriber extends Subscriber<GetCodeRevRepo> {
  final RegisterPresenterImp presenter;

  public RegisterCodeSubscriber(RegisterPresenterImp registerPresenterImp) {
    this.presenter = registerPresenterImp;
  }

  public void showCodeResult(GetCodeRevRepo codeRevRepo) {
    this.presenter.view.getCodeResult(codeRevRepo);
  }

  @Override
  public void onCompleted() {
    this.presenter.view.setSendCodeEnable(true);
  }

  @Override
  public void onError(Throwable throwable) {
    throwable.printStackTrace();
    this.presenter.view.setSendCodeEnable(true);
    this.presenter.view.showNetError();
  }

  @Override
  public void onNext(GetCodeRevRepo getCodeRevRepo) {
    this.showCodeResult(getCodeRevRepo);
  }
}
