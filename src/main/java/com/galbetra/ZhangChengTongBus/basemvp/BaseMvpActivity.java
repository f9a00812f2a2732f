/*
 * Ties a presenter to the activity's lifecycle; subclasses supply it through initPresenter, which
 * is called once in onCreate.
 */
package com.galbetra.ZhangChengTongBus.basemvp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Creates its presenter in onCreate, attaches itself as the view while resumed-to-destroyed.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends Activity {

    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reattaches the same activity, so the view stays attached while
        // paused until onDestroy.
        presenter.attach((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.dettach();
        super.onDestroy();
    }

    public abstract T initPresenter();
}
