package com.galbetra.androidapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the old-style screens. onCreate sets context and then runs the initView and initData
 * hooks; onDestroy runs desotryItems, and onAppExit as well when the task's root screen goes.
 */
public abstract class GalbetraBaseActivity extends Activity implements View.OnClickListener {

    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        desotryItems();
        if (isTaskRoot() && isFinishing()) {
            onAppExit();
        }
        super.onDestroy();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void desotryItems() {
    }

    protected void onAppExit() {
    }

    /**
     * Views with these ids send their clicks to onClick.
     */
    protected void setOnBaseClickListener(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Cancels the task if it is still running.
     */
    protected void destroyTask(android.os.AsyncTask<?, ?, ?> task) {
        if (task != null && task.getStatus() == android.os.AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }
}
