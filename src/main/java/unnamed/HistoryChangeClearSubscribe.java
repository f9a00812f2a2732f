/*
 * Rx OnSubscribe that, on each subscription, deletes all change-history rows through
 * History_ChangeManager, then emits one value and completes; no scheduler is set here, so the work
 * runs on the subscribing thread.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;

import rx.Observable;
import rx.Subscriber;

public class HistoryChangeClearSubscribe implements Observable.OnSubscribe{
	final HistoryChangeAdapter adapter;

	public HistoryChangeClearSubscribe(HistoryChangeAdapter historyChangeAdapter) {
		this.adapter = historyChangeAdapter;
	}
	/**
	 * Deletes every change-history row, closes the helper, then emits one empty string.
	 */
	public void clearAllHistory(Subscriber<? super String> subscriber) {
		History_ChangeManager helper = new History_ChangeManager(adapter.context);
		helper.deletedAll();
		// The helper is closed before the subscriber is notified, so downstream reactions run
		// after it is released.
		helper.closeHelper();
		subscriber.onNext("");
		subscriber.onCompleted();
	}

	@Override
	public void call(Object arg) {
		// The raw OnSubscribe type hands call an Object, which is cast to Subscriber.
		clearAllHistory((Subscriber) arg);
	}
}
