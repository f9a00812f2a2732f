/*
 * Cover screen whose layout is named by its BindLayout annotation. startAty opens it from any
 * context, and tapping tv_solution_redeem closes it with finish.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;

@BindLayout(R.layout.activity_cover)
public class CoverAty extends BaseAty {
    public static void startAty(Context context) {
        context.startActivity(new Intent(context, CoverAty.class));
    }

    @OnClick(R.id.tv_solution_redeem)
    public void onClick() {
        finish();
    }
}
