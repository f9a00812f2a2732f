/*
 * Reacts to gestures on one bus line's slide-to-delete row. A header tap collapses the group, a
 * tap opens the stop screen for the current direction, and a slide flips the direction index
 * between 0 and 1. That index is stored on the holder, not here.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Line;

public class EstopSlideListener implements SlideDelView.OnSlideListenner {

    final NearAdp.ChildViewHolder holder;
    final Line line;
    final View view;
    final int position;

    public EstopSlideListener(NearAdp.ChildViewHolder holder,Line line,View view,int position) {
        this.holder = holder;
        this.line = line;
        this.view = view;
        this.position = position;
    }

    @Override
    public boolean headClick() {
        // Stays false unless the view is a MyPinListView with a header, in which case group
        // position is collapsed and true is returned.
        boolean isConsumed = false;
        if (view instanceof MyPinListView) {
            if (((MyPinListView) view).hasHeader()) {
                ((MyPinListView) view).collapseGroup(position);
                isConsumed = true;
            }
        }

        return isConsumed;
    }

    @Override
    public void onClick() {
        // An index past the end of dire, for example 1 when only one direction exists, falls back
        // to 0 before the stop screen is opened.
        if (NearAdp.ChildViewHolder.getDirectionIndex(holder) >= line.dire.size()) {
            NearAdp.ChildViewHolder.setDirectionIndex(holder, 0);
        }
        BusEstopActivity.startBusEstopAty(NearAdp.getContext(holder.adapter), line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(holder)));
    }

    @Override
    public void onSlide() {
        // i * -1 + 1 maps 0 to 1 and 1 to 0.
        NearAdp.ChildViewHolder.setDirectionIndex(holder,
                NearAdp.ChildViewHolder.getDirectionIndex(holder)
                        * (-1) + 1);
        // If the flipped index has no direction (dire holds one entry and the index became 1), the
        // same formula flips it back and a toast is shown instead of switching.
        if (line.dire.size() <= NearAdp.ChildViewHolder.getDirectionIndex(holder)) {
            ToastUtil.showToast(NearAdp.getContext(holder.adapter), "相反方向无公交通过");
            NearAdp.ChildViewHolder.setDirectionIndex(holder,
                    NearAdp.ChildViewHolder.getDirectionIndex(holder)
                            * (-1) + 1);
        } else {
            NewToastUtil.showToast(NearAdp.getContext(holder.adapter), "切换方向，" + line.name);
            Log.i(NearAdp.ChildViewHolder.getTag(holder), "onSlide: " + new Gson().toJson(line.dire));
            NearAdp.ChildViewHolder.setDirection(holder, line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(holder)));
        }
    }
}
