/*
 * Loads the line search history from History_LineManager in the background. On the UI thread it
 * shows the history in the given ListView through a HistoryItemAdapter, with a
 * HistoryLineItemClickListener built from this task handling taps. The static accessors let other
 * classes read the task's context and lineKey. items is the same list instance the adapter
 * receives.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryLineItemClickListener;

public class getLineHistoryAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>>
        implements IValueNames {
    private Context context;
    private int itemType;
    private ListView listView;
    /**
     * Cleared and refilled on each non-empty result, so the adapter and this task share one list.
     */
    List<AutoItem> items = new ArrayList<AutoItem>();
    private String lineKey;

    public getLineHistoryAsyncTask(Context context, ListView listView,
                                   int itemType, String lineKey) {
        super();
        this.listView = listView;
        this.context = context;
        this.itemType = itemType;
        this.lineKey = lineKey;
    }

    public static Context getContext(getLineHistoryAsyncTask task) {
        return task.context;
    }

    public static String getLineKey(getLineHistoryAsyncTask task) {
        return task.lineKey;
    }

    @Override
    protected List<AutoItem> doInBackground(Object... params) {
        History_LineManager historyLinehelper = new History_LineManager(context);
        List<AutoItem> reslut = historyLinehelper.selectedAll();
        return reslut;
    }

    @Override
    protected void onPostExecute(List<AutoItem> result) {
        super.onPostExecute(result);

        // A null or empty history leaves the ListView's current adapter and click listener
        // unchanged.
        if (result != null && result.size() > 0) {
            if (items != null && items.size() > 0) {
                items.clear();
            }
            items.addAll(result);
            // Every loaded item is tagged "type_line" before it reaches the adapter.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).type = "type_line";
            }

            listView.setAdapter(new HistoryItemAdapter(context, items, itemType, true, null));
            // The listener receives the task itself, giving it access to items and to the static
            // accessors above.
            listView.setOnItemClickListener(new HistoryLineItemClickListener(this));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
