/*
 * Reports the send-code result for CodeLoginAtyBackUp by toast. A successful reply toasts a fixed
 * success text. A failed one logs the error code and message, then toasts the server's message,
 * using the login context rather than the send-code one.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscriber;

public class GetCodeSubscriber extends Subscriber {
    final CodeLoginAtyBackUp activity;
    public GetCodeSubscriber(CodeLoginAtyBackUp activity)
    {
      this.activity = activity;
    }
    public void handleCodeResult(GetCodeRevRepo data){
        if(data.isSuccess()){
            ToastUtil.showToast(CodeLoginAtyBackUp.contextForSendCode(activity),"发送验证码成功");
        }else{
            activity.logError("code="+data.getErrCode());
            activity.logError("errror="+data.getErrMsg());
            ToastUtil.showToast(CodeLoginAtyBackUp.contextForLogin(activity), data.getErrMsg());
        }
    }
    /**
     * Completion needs no action, since onNext has already shown the outcome.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
       // Errors are printed and the user is told the code was not sent.
       throwable.printStackTrace();
       ToastUtil.showToast(CodeLoginAtyBackUp.contextForSendCode(activity),"发送验证码失败");
    }

    @Override
    public void onNext(Object obj) {

        handleCodeResult((GetCodeRevRepo)obj);
    }
}
