/*
 * Installs a process-wide uncaught-exception handler that records crash details and then passes
 * the exception to the handler it replaced. init must run first: it stores the context and the
 * previous default handler, then registers this singleton. On a crash, uncaughtException calls
 * handleException, which appends the formatted trace and the Build fields to the shared crashInfo
 * string. It then schedules a CrashReportTask, writes a log file when DebugUtils.isDebug is set,
 * and returns false so the crash reaches the previous handler.
 */
package com.galbetra.ZhangChengTongBus.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.TimeUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Timer;

import unnamed.CrashReportTask;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    // CrashHandler实例
    private static CrashHandler instance;

    // 程序的Context对象
    private Context context;

    // 用来存储设备信息和异常信息
    private String crashInfo = "";

    /**
     * Written by formatStackTrace: first with each cause's toString, then finally with the trace
     * text before its first ':'.
     */
    private String errorCause = "";

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    private synchronized void resetState() {
    }

    public static void resetHandler(CrashHandler handler) {
        handler.resetState();
    }


    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成. 开发者可以根据自己的情况来自定义异常处理逻辑
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        // A null throwable counts as handled, so uncaughtException takes its else branch and never
        // calls defaultHandler.
        if (ex == null) {
            return true;
        }
        crashInfo += formatStackTrace(ex);

        collectCrashDeviceInfo(context);

        // The delay is 40 * 1000 = 40000 ms, and a new Timer is created for each handled crash.
        new Timer().schedule(new CrashReportTask(this), 40 * 1000);

        if (DebugUtils.isDebug) {
            saveCrashLog();
        }
        DebugUtils.printErrorInfo("Crash", crashInfo);
        // False, so uncaughtException hands the recorded exception on to defaultHandler.
        return false;
    }

    /**
     * Builds the returned text from ex's stack trace, then walks the getCause chain and appends
     * each cause's trace in turn, logging each cause's toString.
     */
    private String formatStackTrace(Throwable ex) {
        int i = 0;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();

        while (cause != null) {

            cause.printStackTrace(printWriter);
            errorCause = cause.toString();
            DebugUtils.printErrorInfo("Crash", "FIND_ERROR_COUSE cause = " + errorCause + "\\\\\\\\\\end--cause");
            cause = cause.getCause();

        }

        Log.e(TAG, "crash: ", ex);

        String s = writer.toString();
        printWriter.close();
        // Finds the first ':' to split off the exception class name; for
        // "java.lang.IllegalStateException: boom", i stops at 31 and errorCause becomes
        // "java.lang.IllegalStateException".
        for (i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ':') {
                DebugUtils.printErrorInfo("Crash", "i = " + i);
                break;
            }
        }
        // 没有找到':'时取空串
        if (i >= s.length()) {
            i = 0;
        }
        DebugUtils.printErrorInfo("carsh", s);

        errorCause = s.substring(0, i);

        return s;
    }

    /**
     * Appends the crash record to a log file in a folder named after the package on the SD card.
     * It returns early when there is no previous default handler or external storage is not
     * mounted.
     */
    private void saveCrashLog() {

        if (defaultHandler == null) {
            return;
        }

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        }

        String FolderPath = SystemUtils.getSDCardPath() + "/" + context.getPackageName();

        File folder = new File(FolderPath);
        if (!folder.exists()) {
            folder.mkdirs();
            if (folder.exists()) {
                System.out.println("mk success!");
            } else {
                System.out.println("mk fail!");
            }
        }

        String fullCurTime = TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss");
        DebugUtils.printErrorInfo("Crash", "local full time = " + fullCurTime);

        // The ':' in the time become '-', so a crash at 10:05:30 writes to a name ending
        // "10-05-30.log"; crashes within the same second append to one file.
        File file = new File(FolderPath, fullCurTime.replace(':', '-') + ".log");

        String crashcontent =
                "\n" + "****" + android.os.Build.BRAND + "****" + "\n" + fullCurTime + "-->[" + "\n" + crashInfo + "\n" + "]";

        try {
            FileWriter writer = new FileWriter(file, true);
            try {
                writer.write(crashcontent);
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {

        // Creates the single instance on the first call; every later call returns that same
        // object.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectCrashDeviceInfo(Context ctx) {
        // Reads each field Build declares by reflection, with null as the receiver, and appends it
        // to crashInfo as [NAME:value]; a field whose read throws is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                crashInfo
                        += "[" + field.getName() + ":" + field.get(null) + "]";
                if (DebugUtils.isDebug) {
                    Log.d(TAG, field.getName() + " : " + field.get(null));
                }
            } catch (Exception e) {
                Log.e(TAG, "Error while collect crash info", e);
            }
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {

        // Keeps the context for the log folder name and saves the previous default handler so
        // crashes can be forwarded to it.
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // A recorded exception goes on to defaultHandler; the else branch runs without one.
        if (!handleException(ex) && defaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {

            resetState();
        }

    }
}
