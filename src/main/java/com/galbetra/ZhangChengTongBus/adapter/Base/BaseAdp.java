/*
 * Backs a list adapter with a caller-supplied list. Subclasses supply a layout id and a holder
 * factory. getView inflates each row view once, keeps its holder in the view's tag, and on every
 * call rebinds that holder to the item at the position. Count, item, id and view-type methods are
 * final, so subclasses can change only the layout and the binding.
 */
package com.galbetra.ZhangChengTongBus.adapter.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;

import java.util.List;

/**
 * 万能适配器
 */
public abstract class BaseAdp<T, V extends BaseViewHolder<T>> extends BaseAdapter {
    protected Context mContext;
    /**
     * The constructor keeps the caller's list reference rather than a copy, so count and items
     * follow later edits made to that list.
     */
    protected List<T> mCell;

    public BaseAdp(Context context, List<T> mCell) {
        super(context);
        mContext = context;
        this.mCell = mCell;
    }

    @Override
    public final int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final int getCount() {
        return mCell.size();
    }

    @Override
    public final T getItem(int position) {
        return mCell.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    public abstract int getLayoutId();

    /**
     * 返回一个视图Holder
     *
     * @param view
     * @param context
     * @return
     */
    public abstract V getViewHolder(View view, Context context);

    @Override
    public final View getView(int position, View convertView, ViewGroup descView) {
        V cellViewHolder;
        View view = convertView;

        if (view == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent; the list view adds it itself.
            view = LayoutInflater.from(mContext).inflate(getLayoutId(),
                    descView, false);
            cellViewHolder = getViewHolder(view, mContext);
            view.setTag(cellViewHolder);
        } else {
            // A recycled view already carries the holder stored when it was first inflated, so its
            // views are not looked up again.
            cellViewHolder = (V) view.getTag();
        }

        // Binding runs for new and recycled rows alike, so setMsg must overwrite every field it
        // touches.
        cellViewHolder.setMsg(mCell.get(position));
        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }
}
