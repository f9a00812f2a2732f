/*
 * Shows a full-screen popup with a list of string choices and a cancel label, pinned to the top of
 * an activity's window. The constructor inflates the layout, wraps it in a focusable PopupWindow
 * with a translucent backdrop, and binds an adapter to the shared items list. setData and addData
 * change that list in place and notify the adapter. setOnItemClickListenner wires list taps, the
 * cancel label and the outside area. Call show last, with an Activity as context.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IOSSelectDialogAdapter;

/**
 * 类似于 ios 的弹出选择框，在 show 的时候就可以按需要添加 items
 */
public class IOSSelectDialog {

    private Context context;
    private PopupWindow popupWindow;
    private IOSSelectDialogAdapter adapter;
    /**
     * Shared with the adapter and only ever mutated in place, never reassigned, so
     * notifyDataSetChanged always reflects the current contents.
     */
    private List<String> items;

    public IOSSelectDialog(Context context) {
        // With a null parent the layout is inflated without a root, so the root's own layout
        // params are ignored; the popup size comes from the PopupWindow instead.
        this(context, null);
    }

    public IOSSelectDialog(Context context, ViewGroup parent) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.mteewoo_login_select_dialog, parent, false);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window and
        // its dim background acts as the backdrop.
        popupWindow = new PopupWindow(view, -1, -1, false);
        // Being focusable with a background drawable set lets the back key and outside touches
        // reach the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7f000000")));
        popupWindow.setAnimationStyle(R.style.login_popwindow_anim_style);
        items = new ArrayList<String>();
        adapter = new IOSSelectDialogAdapter(this,context,items);
        ListView listView = (ListView) view.findViewById(R.id.lv_login_dialog_info_item);
        listView.setAdapter(adapter);
    }

    public void addData(List<String> data) {
        // data must be non-null, because List.addAll throws on null, unlike the varargs overload,
        // which skips null.
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void addData(String... items) {
        // A null or empty varargs array adds nothing but still refreshes the adapter.
        if (items != null && items.length > 0) {
            for (String item : items) {
                this.items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setData(List<String> data) {
        // Clearing first makes setData a replace, not a merge; for example, setData("a","b") after
        // ["x"] leaves exactly ["a","b"].
        items.clear();
        addData(data);
    }

    public void setData(String... items) {
        this.items.clear();
        addData(items);
    }

    public void setOnItemClickListenner(final IOSSelectDialog$IOSItemClickListenner listenner){
        View contentView = popupWindow.getContentView();
        ListView listView = (ListView) contentView.findViewById(R.id.lv_login_dialog_info_item);
        final TextView login_dialog_cancel = (TextView) contentView.findViewById(R.id.login_dialog_cancel);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes items directly, because the adapter is built over the same
                // list.
                boolean onItemClick = listenner.onItemClick(i,items.get(i));
                if (onItemClick) {
                    // Returning false keeps the dialog open, so the listener can reject a choice.
                    dismiss();
                }
            }
        });
        login_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives the cancel label's current text rather than a fixed
                // string.
                boolean onCancelClick = listenner.onCancelClick(login_dialog_cancel.getText().toString());
                if (onCancelClick){
                    dismiss();
                }
            }
        });
        // Tapping the area outside the list always dismisses, without consulting the listener.
        contentView.findViewById(R.id.touch_out_side).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show() {
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        View decorView = ((Activity) context).getWindow().getDecorView();
        // The guard makes repeated show calls harmless while the popup is visible.
        if (!popupWindow.isShowing()){
            popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
        }
    }

    public static IOSSelectDialogAdapter getAdapter(IOSSelectDialog dialog) {
        return dialog.adapter;
    }
}
