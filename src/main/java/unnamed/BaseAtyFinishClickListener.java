/*
 * View click listener that finishes the held BaseAty on any click, without checking which view
 * fired it.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;

public class BaseAtyFinishClickListener implements View.OnClickListener {
    final BaseAty activity;

    public BaseAtyFinishClickListener(BaseAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
