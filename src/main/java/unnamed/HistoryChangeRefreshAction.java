/*
 * Rx Action1 that, for each value it receives, broadcasts the change-history refresh intent from
 * the adapter's context; the received string does not affect the broadcast.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;

import rx.functions.Action1;

public class HistoryChangeRefreshAction implements Action1{
	final HistoryChangeAdapter adapter;

	public HistoryChangeRefreshAction(HistoryChangeAdapter historyChangeAdapter) {
            this.adapter = historyChangeAdapter;
	}
	public void refreshChangeHistory(String s) {
		adapter.context.sendBroadcast(new Intent("action_refresh_change_history"));
	}

	@Override
	public void call(Object arg) {
		refreshChangeHistory((String)arg);
	}
}
