/*
 * Runnable that, when run, calls the collection activity's static refreshData with false as its
 * flag argument.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;

/**
 * 更新收藏信息
 * 
 */
public class CollectionRefreshRunnable implements Runnable {

	public CollectionRefreshRunnable(MoreCollectionActivity activity) {
		this.activity = activity;
	}

	final MoreCollectionActivity activity;

	@Override
	public void run() {
		MoreCollectionActivity.refreshData(activity, false);
	}
}
