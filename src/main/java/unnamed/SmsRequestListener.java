/*
 * Passes OnRequestListener results to the SMS presenter's view. A failure shows the exception
 * message with "error" appended and reports the exception. A success shows loading, hands the
 * response to initData, then hides loading.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.mvp.SmsMvpPresenter;
import com.galbetra.ZhangChengTongBus.basemvp.NewMvpView;
import com.galbetra.ZhangChengTongBus.biz.OnRequestListener;

/**
 * 短信请求监听器
 */
public class SmsRequestListener implements OnRequestListener {

    final SmsMvpPresenter presenter;

    public SmsRequestListener(SmsMvpPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onFailed(Throwable exception) {
        // A null exception message turns into the text "nullerror" through string concatenation.
        presenter.mView.showMessage(exception.getMessage()+"error");
        presenter.mView.failedLoading(exception);

    }

    @Override
    public void onSuccess(Object response) {
        presenter.mView.showLoading();
        ((NewMvpView) presenter.mView).initData(response);
        presenter.mView.hideLoading();

    }
}
