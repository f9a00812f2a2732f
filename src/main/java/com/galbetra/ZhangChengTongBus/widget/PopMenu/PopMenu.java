/*
 * Builds a white ListView backed by an ArrayAdapter over the items list and shows it in a
 * PopupWindow. The window is half the screen wide and opens below the anchor given to
 * showAsDropDown. addItems appends to the shared list and refreshes the adapter, so items can be
 * added before or after the menu is shown. Taps pass the row position, which is the order items
 * were added, to the listener and then close the window.
 */
package com.galbetra.ZhangChengTongBus.widget.PopMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Drop-down menu: a list of text items in a popup. A tap reports the item's index to the
 * listener and closes the menu; a touch outside closes it too.
 */
public class PopMenu {

    /**
     * Backing list of the ArrayAdapter; appending here and notifying the adapter is how new items
     * reach the list.
     */
    private ArrayList<String> items = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;

    public PopMenu(Context context) {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional, but the popup is dismissed on every tap either way.
                if (listener != null) {
                    listener.onPopMenuItemClick(position);
                }
                popupWindow.dismiss();
            }
        });
        // Half the screen wide, as tall as the items.
        popupWindow = new PopupWindow(listView, context.getResources().getDisplayMetrics().widthPixels / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the window take the back key and keeps it in front of other input while
        // it is open.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // PopupWindow on older Android releases only dismisses on outside touches and back when it
        // has a background, so a transparent one is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItems(String[] items) {
        // Items are appended, never replaced, so repeated calls grow the menu.
        Collections.addAll(this.items, items);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void showAsDropDown(View parent) {
        popupWindow.showAsDropDown(parent);
    }

    public interface OnItemClickListener {
        public void onPopMenuItemClick(int index);
    }
}
