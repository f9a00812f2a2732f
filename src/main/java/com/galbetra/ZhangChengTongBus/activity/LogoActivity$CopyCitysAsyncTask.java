/*
 * Copies the "all_cities" database from the app assets to IValueNames.DATABASE_PATH on a
 * background thread, using the owning activity's context. A failure is only printed, and the task
 * returns null in every case, so it hands no result back.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.DataBaseUtil;

public class LogoActivity$CopyCitysAsyncTask extends AsyncTask<Object, Integer, String> {
    final LogoActivity activity;

    public LogoActivity$CopyCitysAsyncTask(LogoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Object... params) {

            try {
                DataBaseUtil.copyDBFromAsset(activity.context, IValueNames.DATABASE_PATH, "all_cities");
            } catch (Exception e) {
                e.printStackTrace();
            }

        return null;
    }
}
