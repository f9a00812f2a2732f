/*
 * Handles the code-login reply for CodeLoginAtyBackUp. A successful reply stores its user id
 * through MyApplication.setUserId. A failed one logs the error code and message, then toasts the
 * server's message. A transport error toasts a fixed network-error text.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscriber;

public class CodeLoginSubscriber extends Subscriber {
    final CodeLoginAtyBackUp activity;

    public CodeLoginSubscriber(CodeLoginAtyBackUp activity)
    {
     this.activity = activity;
    }
    public void handleLoginResult(CodeLoginRevRepo data){
        if(data.isSuccess()){
            MyApplication.setUserId(data.getUserId());
        }else{
           activity.logError("code="+data.getErrCode());
            activity.logError("errror="+data.getErrMsg());
            ToastUtil.showToast(CodeLoginAtyBackUp.contextForTextWatcher(activity), data.getErrMsg());
        }
    }
    /**
     * Completion needs no work, because all feedback happens in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtil.showToast(CodeLoginAtyBackUp.contextForLogin(activity), "网络错误，请重试");
    }

    @Override
    public void onNext(Object obj) {

        handleLoginResult((CodeLoginRevRepo)obj);
    }
}
