/*
 * Sends a view click to the activity's onBackPressed, so the click acts like the system back key
 * rather than a direct finish.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseFgAty;

public class BaseFgAtyBackClickListener implements View.OnClickListener {
    final BaseFgAty activity;

    public BaseFgAtyBackClickListener(BaseFgAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
