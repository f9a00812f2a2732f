/*
 * Delivers AID results to a weakly held callback on the given Looper's thread. Code 1001 carries
 * an AidInfo and goes to onAidGenSuccessed. Code 1002 carries a WeiboException and goes to
 * onAidGenFailed. Any other code is ignored, and setCallback must run before a message is handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.AidTask;

import java.lang.ref.WeakReference;

public class CallbackHandler extends Handler {
    private WeakReference<AidTask.AidResultCallBack> callbackRef;

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        // Once the callback has been garbage-collected, get() returns null and the result is
        // dropped without notice.
        AidTask.AidResultCallBack aidResultCallBack = (AidTask.AidResultCallBack)this.callbackRef.get();
        switch (message.what) {
            case 1001:
                if (aidResultCallBack != null)
                    aidResultCallBack.onAidGenSuccessed(((AidTask.AidInfo)message.obj).a());
                break;
            case 1002:
                if (aidResultCallBack != null)
                    aidResultCallBack.onAidGenFailed((WeiboException)message.obj);
                break;
        }
    }

    public void setCallback(AidTask.AidResultCallBack callback) {
        // A new reference is made only when the callback differs from the one currently held.
        if(callbackRef != null)
        {
           if(callbackRef.get() != callback)
           {
               callbackRef = new WeakReference<AidTask.AidResultCallBack>(callback);
           }
        }else{
            callbackRef = new WeakReference<AidTask.AidResultCallBack>(callback);
        }
    }
}
