/*
 * Starts the favourite toggle when the collect icon is tapped. CollectEstopOnSubscribe does the
 * database work on the io scheduler, and CollectResultSubscriber updates the toast and icon on the
 * main thread. Both read holder, view and line through this listener.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EstopCollectClickListener implements View.OnClickListener {

    final NearAdp.ChildViewHolder holder;
    final View view;
    final Line line;

    public EstopCollectClickListener(NearAdp.ChildViewHolder holder,View view,Line line) {
        this.holder = holder;
        this.view = view;
        this.line = line;
    }

    @Override
    public void onClick(View clickedView) {
        holder.mNearbyItemIvNo.setFocusable(true);
        Observable.create(new CollectEstopOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectResultSubscriber(this));
    }
}
