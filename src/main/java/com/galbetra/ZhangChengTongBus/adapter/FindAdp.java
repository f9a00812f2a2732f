/*
 * Adapter for the find list. It gives BaseAdp the item_find row layout and creates a
 * FindAdp$FindViewHolder for each new row, leaving list handling to BaseAdp.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.List;

public class FindAdp extends BaseAdp<FindDetail, FindAdp$FindViewHolder> {

    /**
     * Not assigned here; the constructor's list goes to BaseAdp instead.
     */
    public List<FindDetail> mCells;

    public FindAdp(Context context, List<FindDetail> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find;
    }

    @Override
    public FindAdp$FindViewHolder getViewHolder(View view, Context context) {
        return new FindAdp$FindViewHolder(view, context);
    }
}
