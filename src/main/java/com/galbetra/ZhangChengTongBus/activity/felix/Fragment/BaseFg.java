/*
 * Fragment base that adds closeAty, which finishes the activity hosting this fragment.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment;

import android.app.Activity;

public class BaseFg extends OptimizeFg {
    public void closeAty() {
        Activity aty = getActivity();
        aty.finish();
    }
}
