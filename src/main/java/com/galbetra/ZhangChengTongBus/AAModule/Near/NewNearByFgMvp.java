/*
 * Base class for the nearby fragment: it declares the loadStations and loadLines result callbacks
 * and provides the loading dialog helpers and a coordinate check.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public abstract class NewNearByFgMvp extends BaseFg {
    public void showLoading() {
        // The dialog is skipped when the host activity is finishing; mContext must be an Activity,
        // or the cast throws.
        if (!((Activity) mContext).isFinishing())
            LoadingUIHelper.showDialogForLoading(mContext, "获取数据", true);
    }

    public abstract void loadStations(List<Station> sta);
    public abstract void loadLines(StationList sl);

    public boolean isValidLocation(double latCur, double lonCur) {
        // Accepts only strictly positive latitude and longitude, so the saved default -1 and zero
        // are both rejected; for example, (31.3, 120.6) passes.
        return !(latCur <= 0) && !(lonCur <= 0) && latCur != Double.MIN_VALUE && lonCur != Double.MIN_VALUE;
    }

    void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }
}
