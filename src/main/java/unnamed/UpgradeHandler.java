/*
 * Turns messages from an UpgradeService download into actions on the thread that created the
 * handler: progress updates, completion, or one of three error toasts that also stop the service.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.service.UpgradeService;

public class UpgradeHandler extends Handler {

    final UpgradeService service;

    public UpgradeHandler(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1:
            // arg1 and arg2 are passed straight to handleProgress.
            UpgradeService.handleProgress(service, msg.arg1, msg.arg2);
            break;
        case 2:
            // Commits -1 under the "download" key before onDownloadDone runs.
            service.EditCommit("download", -1);
            UpgradeService.onDownloadDone(service);
            break;
        case 3:
            Toast.makeText(service, "更新过程出现异常\n请重新检测更新", Toast.LENGTH_SHORT).show();
            service.stop();
            break;

        // Code 4, like any other unlisted code, falls through with no action.
        case 5:
            Toast.makeText(service, "连接服务端失败，请检查网络连接", Toast.LENGTH_SHORT).show();
            service.stop();
            break;
        case 6:
            Toast.makeText(service, "服务端响应失败，请稍后再试", Toast.LENGTH_SHORT).show();
            service.stop();
            break;
        }
    }
}
