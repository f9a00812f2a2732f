/*
 * Timer task that, when it fires on the timer's thread, logs a Crash-tagged error saying the error
 * information was not sent and then calls CrashHandler.resetHandler on its handler.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.crash.CrashHandler;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;

import java.util.TimerTask;

public class CrashReportTask extends TimerTask {

    final CrashHandler handler;

    public CrashReportTask(CrashHandler that) {
        super();
        handler = that;
    }

    @Override
    public void run() {
        DebugUtils.printErrorInfo("Crash", "！！！！！！！错误信息未发送成功");
        CrashHandler.resetHandler(handler);
    }

}
