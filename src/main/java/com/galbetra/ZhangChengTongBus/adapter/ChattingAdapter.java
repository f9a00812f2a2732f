/*
 * Binds a list of Unloadlist chat messages to list rows, picking one of two row layouts by the
 * message's isself flag: 0 inflates the "from" layout and any other value the "to" layout. getView
 * reuses a recycled row only when its TextPairHolder was built for the same side, then fills the
 * time and content text views from the message. The list is held by reference, so changes to it
 * appear once the owner refreshes the adapter.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.TextPairHolder;

public class ChattingAdapter extends android.widget.BaseAdapter {

    private Context context;

    private List<Unloadlist> messages;
    protected static final String TAG = "ChattingAdapter";

    // 1为自己

    public ChattingAdapter(Context context, List<Unloadlist> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Unloadlist message = messages.get(position);
        TextPairHolder holder;

        // a recycled row is only reused when it was built for the same sender side
        if (view == null || (holder = (TextPairHolder) view.getTag()).position != message.isself) {
            View rowView = null;
            holder = new TextPairHolder();

            if (message.isself == 0) {
                rowView = LayoutInflater.from(context).inflate(
                        R.layout.chatting_item_from, null);
                // holder.position records which layout was inflated (0 from, 1 to) so the reuse
                // check can reject a row of the other side. The adapter declares no view types, so
                // the list may hand back either kind of row.
                holder.position = 0;
            } else {
                rowView = LayoutInflater.from(context).inflate(
                        R.layout.chatting_item_to, null);
                holder.position = 1;
            }

            holder.detailView = (TextView) rowView
                    .findViewById(R.id.tv_chat_time);
            holder.titleView = (TextView) rowView
                    .findViewById(R.id.tv_chat_content);
            rowView.setTag(holder);
            view = rowView;
        }

        // The current time is formatted on every call, but it is used only when recordtime is
        // null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date Date = new Date();
        String str = formatter.format(Date);

        // A null recordtime shows the device's current time instead. The "HH" pattern is 24-hour,
        // so 15:05:09 shows as 15:05:09.
        if (message.recordtime == null) {
            holder.detailView.setText(str);
        } else {
            holder.detailView.setText(message.recordtime);
        }


        holder.titleView.setText(message.content);
        return view;
    }

}
