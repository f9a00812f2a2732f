/*
 * Runs on a worker thread to produce an AidInfo for an AidTask and report it through the task's
 * handler. Between lock() and unlock() on the object from AidTask.a, it reuses the AidInfo from
 * AidTask.b or else parses the string from AidTask.c as JSON and hands both back to the task.
 * After unlocking, it posts code 1001 with the info or 1002 with the error.
 */
package unnamed;

import android.os.Message;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.AidTask;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 获取 Aid 的异步任务，结果经 Handler 回调。
 */
public class AidGenTask implements Runnable {
    private final AidTask.AidResultCallBack callback;
    final AidTask task;

    public AidGenTask(AidTask task, AidTask.AidResultCallBack callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        AidTask.a(this.task).lock();
        AidTask.AidInfo aidInfo = AidTask.b(this.task);
        WeiboException error = null;
        // A WeiboException leaves aidInfo null, so the message below carries code 1002 and the
        // error.
        if (aidInfo == null)
            try {
                String str = AidTask.c(this.task);
                aidInfo = AidTask.AidInfo.parseJson(str);
                AidTask.a(this.task, str);
                AidTask.a(this.task, aidInfo);
            } catch (WeiboException e) {
                error = e;
                LogUtil.e("AidTask", "AidTaskInit WeiboException Msg : " + e.getMessage());
            }
        AidTask.a(this.task).unlock();
        Message message = Message.obtain();
        if (aidInfo != null) {
            message.what = 1001;
            message.obj = aidInfo;
        } else {
            message.what = 1002;
            message.obj = error;
        }
        // The callback is set before sending so that handleMessage finds it when the message
        // arrives.
        AidTask.d(this.task).setCallback(this.callback);
        AidTask.d(this.task).sendMessage(message);
    }
}
