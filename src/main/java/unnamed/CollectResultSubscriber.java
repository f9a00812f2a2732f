/*
 * Handles the Boolean from CollectEstopOnSubscribe on the main thread. True shows a removal toast
 * and the plain ic_collection icon; false shows a success toast and the ic_collection_a icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;

import rx.Subscriber;

class CollectResultSubscriber extends Subscriber {

    final EstopCollectClickListener outer;

    CollectResultSubscriber(EstopCollectClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, so the icon keeps its old state when the toggle fails.
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
        onCollectResult((Boolean) o);
    }

    public void onCollectResult(Boolean result) {
        int imageId;
        if (result) {
            // The toast reads dire at the holder's current direction index again, so that index
            // must still be valid when the result arrives.
            NewToastUtil.showToast(NearAdp.getContext(outer.holder.adapter), "取消收藏" + outer.line.name + "->" + outer.line.dire
                    .get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).to);
            imageId = R.drawable.ic_collection;
        } else {
            NewToastUtil.showToast(NearAdp.getContext(outer.holder.adapter), "收藏成功" + outer.line.name + "->" + outer.line.dire
                    .get(NearAdp.ChildViewHolder.getDirectionIndex(outer.holder)).to);
            imageId = R.drawable.ic_collection_a;

        }
        // 修改颜色
        Drawable drawable = NearAdp.getContext(outer.holder.adapter).getResources().getDrawable(imageId);
        outer.holder.mNearbyItemIvColl.setImageDrawable(drawable);
    }
}
