/*
 * Starts the bus transfer screens. Two helpers open the station input screen for a result, passing
 * the trip type, both ends and the direction flag as extras. matchStartChange turns a point picked
 * under request code 33 or 34 into a start or an end and hands it to startChange. startChange
 * checks both ends, swaps in the current location when asked, orders the ends by direction and
 * opens the solution list.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * 公交换乘工具类<br>
 *
 */
public class StartChangeUntil implements IValueNames {

    /**
     * The context must be an Activity, since the cast below throws otherwise; the result comes
     * back to that Activity's onActivityResult under requestCode.
     */
    public static void gotoChangeSearchForResult(final Context context, final int gotoType, final int requestCode, ChangeStation from, ChangeStation to, boolean isFor) {
        Intent it = new Intent(context, BusChangInputActivity.class);
        it.putExtra("intent_change_type", gotoType);
        it.putExtra("intent_change_from", from);
        it.putExtra("intent_change_to", to);
        it.putExtra("intent_IS_FOR", isFor);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * Same extras as the Activity version, but the result is delivered to the fragment's
     * onActivityResult instead.
     */
    public static void gotoChangeSearchForResultWithFragment(Fragment fragment, final Context context, final int gotoType, final int requestCode, ChangeStation from, ChangeStation to, boolean isFor) {
        Intent it = new Intent(context, BusChangInputActivity.class);
        it.putExtra("intent_change_type", gotoType);
        it.putExtra("intent_change_from", from);
        it.putExtra("intent_change_to", to);
        it.putExtra("intent_IS_FOR", isFor);
        fragment.startActivityForResult(it, requestCode);
    }

    /**
     * 根据条件启动对应的换乘方案页面
     *
     * @param context
     * @param requestCode onActivityResult 回传值
     * @param selPoi      地图上选中的点
     * @param currentFrom 当前（FROM）
     * @param currentTo   当前（TO）
     * @param isFor
     */
    public static void matchStartChange(Context context, int requestCode, ChangeStation selPoi, ChangeStation currentFrom, ChangeStation currentTo, boolean isFor) {

        // With code 33 the picked point is the start and the trip runs to currentTo. With 34 it is
        // the end, and the trip runs from currentFrom. Any other code starts nothing.
        if (requestCode == 33) {
            // If the other end is not known yet, no search starts, though the activities are still
            // cleared below.
            if (null != currentTo) {
                startChange(context, selPoi, currentTo, isFor);
            }
        } else if (requestCode == 34) {
            if (null != currentFrom) {
                startChange(context, currentFrom, selPoi, isFor);
            }
        }
        // Runs for every request code, whether or not a search was started.
        MyApplication.instance.clearActivity();
    }

    public static void startChange(Context context, ChangeStation from, ChangeStation to, boolean isFor) {
        if (from == null || to == null) {
            ToastUtil.showToast(context, R.string.change_notice);
            return;
        }
        // A start named like the my-location title gets a fresh point from the located position,
        // so the search uses where the user is now rather than the point it carried.
        if (context.getString(R.string.title_myLocate).equals(from.name)) {
            from = new ChangeStation(context.getString(R.string.title_myLocate), PoiGeoPointUtil.getLocationGeoPoint(context));
        }
        // With isFor false the two ends are swapped, so the search runs from to back to from.
        ChangeSolution param = isFor ? new ChangeSolution(from, to) : new ChangeSolution(to, from);

        City curcity = (City) MyApplication.instance.getData("cur_city");
        Intent intent = new Intent(context, BusChangeSolutionsActivity.class);
        intent.putExtra("intent_change_solution", param);
        context.startActivity(intent);
    }
}
