/*
 * Screen that sets its own layout after BaseAty.onCreate. That call sets none, because the class
 * has no @BindLayout and keeps getLayoutId at -2.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.os.Bundle;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;

public class FreeWifiGuideAty extends BaseAty {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_free_wifi);
    }
}
