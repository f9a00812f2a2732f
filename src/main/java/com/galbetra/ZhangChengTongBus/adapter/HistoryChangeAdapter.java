/*
 * Shows the transfer-search history, a list of ChangeSolution from/to pairs, under a header row. A
 * non-empty list gets an empty ChangeSolution inserted at index 0, which getView draws as the
 * "换乘历史" title with a clear icon whose listener is built with this adapter. When the confirmation
 * dialog reports confirm through DialogCommDoneCallback, dialogCommConfirm clears the history off
 * the main thread and refreshes the list on it. Real rows show the origin, an arrow and the
 * destination.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.HistoryChangeClearDialogListener;
import unnamed.HistoryChangeClearSubscribe;
import unnamed.HistoryChangeRefreshAction;
import unnamed.HistoryChangeViewHolder;

public class HistoryChangeAdapter extends BaseAdapter implements DialogCommDoneCallback, IValueNames {

    private List<ChangeSolution> solutions = new ArrayList<ChangeSolution>();

    public HistoryChangeAdapter(Context context, List<ChangeSolution> list) {
        super(context);
        solutions = list;
        addPlaceholder();
    }

    /**
     * Cancelling the dialog leaves the history untouched.
     */
    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        // HistoryChangeClearSubscribe runs on the io scheduler, and HistoryChangeRefreshAction
        // receives its result on the Android main thread, where views may be touched.
        Observable.create(new HistoryChangeClearSubscribe(this))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new HistoryChangeRefreshAction(this));
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public Object getItem(int position) {
        return solutions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HistoryChangeViewHolder holder;

        if (view == null) {
            holder = new HistoryChangeViewHolder(this);
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_change_history, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_history_from);
            holder.firstIcon = (ImageView) view.findViewById(R.id.iv_history_clear);
            holder.secondIcon = (ImageView) view.findViewById(R.id.iv_history_divider);
            holder.thirdIcon = (ImageView) view.findViewById(R.id.iv_history_first_line);
            holder.timeView = (TextView) view.findViewById(R.id.tv_history_time);
            holder.detailView = (TextView) view.findViewById(R.id.tv_to);
            holder.fourthIcon = (ImageView) view.findViewById(R.id.tv_arrow);
            view.setTag(holder);
        } else {
            holder = (HistoryChangeViewHolder) view.getTag();
        }


        ChangeSolution solution = solutions.get(position);
        // Whenever the list is non-empty, position 0 is the inserted header.
        if (position == 0) {
            // add placeholder
            holder.nameView.setText("换乘历史");
            holder.fourthIcon.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            holder.firstIcon.setVisibility(View.VISIBLE);
            holder.firstIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_history_clear));
            holder.firstIcon.setOnClickListener(new HistoryChangeClearDialogListener(this));

        } else {
            // add first line for first item
            if (position == 1) {
                // Position 1 is the first real solution and the only one showing the top line
                // image.
                holder.thirdIcon.setVisibility(View.VISIBLE);
            } else {
                holder.thirdIcon.setVisibility(View.GONE);
            }

            // The last two positions get a flush divider and the rest a 10dp left inset. For
            // example, with a header and three solutions (size 4), only position 1 is inset, and
            // positions 2 and 3 are flush.
            if (position < solutions.size() - 2) {
                holder.secondIcon.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
            } else {
                holder.secondIcon.setPadding(0, 0, 0, 0);
            }
            // gone places holder
            if (solution != null && solution.from != null && solution.to != null) {
                // The clear icon belongs only to the header, so it is hidden here in case this
                // view last showed the header.
                holder.firstIcon.setVisibility(View.GONE);
                holder.firstIcon.setOnClickListener(new HistoryChangeClearDialogListener(this));
                holder.nameView.setVisibility(View.VISIBLE);
                holder.fourthIcon.setVisibility(View.VISIBLE);
                holder.detailView.setVisibility(View.VISIBLE);

                holder.nameView.setText(solution.from.name);
                holder.detailView.setText(solution.to.name);
                holder.timeView.setVisibility(View.GONE);
            }
        }

        return view;
    }


    public void setList(List<ChangeSolution> list) {
        // A null list is ignored. solutions is the list given to the constructor, so clear and
        // addAll rewrite the caller's list object, and the header is re-inserted only when the new
        // list is non-empty.
        if (list != null) {
            solutions.clear();
            solutions.addAll(list);
            addPlaceholder();
            notifyDataSetChanged();
        }
    }

    private void addPlaceholder() {
        // Inserting at 0 shifts every real solution down by one, so position n shows the caller's
        // element n-1.
        if (!solutions.isEmpty()) {
            // add placeholder
            solutions.add(0, new ChangeSolution());
        }
    }

}
