/*
 * Shows a paged list of system notices in a pull-to-refresh list. initView looks up the list view,
 * builds the footer with its progress bar and wires the load-more click. onCreate then attaches
 * the refresh listener, the empty view, the footer, the adapter and the item-click listener. Each
 * onResume clears the stored unread count for the current city and starts a FetchNoticeTask. The
 * static accessors at the end expose the list, adapter, page counters, task and context to code
 * outside the class.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.NoticeListAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.City_NoticeManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.widget.pullToRefresh.PullToRefreshListView;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

import unnamed.SystemNoticeRefreshListener;
import unnamed.SystemNoticeItemClickListener;
import unnamed.SystemNoticeLoadMoreListener;
import unnamed.FetchNoticeTask;

public class SystemNoticeActivity extends BaseActivity implements IValueNames {

	/**
	 * Backing list handed to the adapter in onCreate, so the adapter and this field share one list
	 * instance; it starts empty.
	 */
	private List<NoticeList> noticeList = new ArrayList<NoticeList>();
	private City_NoticeManager noticeManager;
	private NoticeListAdapter adapter;

	private FetchNoticeTask loadTask;

	/**
	 * Paging state: pageIndex starts at 1 and is changed only through setPageIndex below, while
	 * pageSize stays at 5.
	 */
	private int pageIndex = 1;
	private int pageSize = 5;
	
	private PullToRefreshListView refreshListView;
	
	private ProgressBar progressBar;
	private View footerView;
  
	private LayoutInflater inflater;

	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate. refreshListView, inflater and footerView, used
		// below, are assigned only in initView, so they must already be non-null when these lines
		// run.
		this.setContentView(R.layout.activity_system_notice);
		super.onCreate(savedInstanceState);
		refreshListView.setOnRefreshListener(new SystemNoticeRefreshListener(this));
		
		// The list is created empty, so on first creation the placeholder layout is attached as
		// the list's empty view.
		if (noticeList == null || noticeList.size() <= 0) {
			// ListView没数据时显示
			View emptyView = inflater.inflate(R.layout.ziti_empty, null);
			refreshListView.setEmptyView(emptyView);
		} 
		
		 ListView ls = refreshListView.getRefreshableView();
		// The footer is added before setAdapter, which ListView required on older Android
		// versions.
		ls.addFooterView(footerView);
		adapter = new NoticeListAdapter(context, noticeList);
		ls.setAdapter(adapter);
		ls.setOnItemClickListener(new SystemNoticeItemClickListener(this));
	}

	protected void initView() {
		setTitleText(R.string.system_notice);
		noticeManager = new City_NoticeManager(context);
		inflater = LayoutInflater.from(context);
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.refresh_listview);
		
		footerView = this.getLayoutInflater().inflate(R.layout.bus_footer,null);
		progressBar = (ProgressBar) footerView.findViewById(R.id.bus_line_pb);
		footerView.setOnClickListener(new SystemNoticeLoadMoreListener(this));
	}

	protected void initData() {

	}

	/**
	 * Hands the current loadTask to destroyTask; it is null if setLoadTask was never called.
	 */
	protected void desotryItems() {
		destroyTask(loadTask);
	}
    
	
	@Override
	protected void onResume() {
		City city = (City) MyApplication.instance.getData("cur_city");
		if(city != null){
			// The unread counter key is "noread_count" plus the city code, so a city with code 1
			// has "noread_count1" reset to 0. The reset is skipped when no current city is stored.
			SharedPreUtil.putIntValue(context, "noread_count"+city.code,0);
		}
	
		// A new fetch starts on every resume, with a null second argument. The task is not stored
		// in loadTask here.
		new FetchNoticeTask(this, null).execute(new String[0]);
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	

	/**
	 * Static accessors let code outside the class read and change private state. The four context
	 * getters all return the same context field.
	 */
	public static NoticeListAdapter getAdapter(SystemNoticeActivity activity) { return activity.adapter; }

	public static android.content.Context getHostContext(SystemNoticeActivity activity) { return activity.context; }

	public static FetchNoticeTask getLoadTask(SystemNoticeActivity activity) { return activity.loadTask; }

	public static List<NoticeList> getNoticeList(SystemNoticeActivity activity) { return activity.noticeList; }

	public static City_NoticeManager getNoticeManager(SystemNoticeActivity activity) { return activity.noticeManager; }

	public static int getPageIndex(SystemNoticeActivity activity) { return activity.pageIndex; }

	public static int getPageSize(SystemNoticeActivity activity) { return activity.pageSize; }

	public static PullToRefreshListView getRefreshListView(SystemNoticeActivity activity) { return activity.refreshListView; }

	public static android.content.Context getRootContext(SystemNoticeActivity activity) { return activity.context; }

	public static android.content.Context getTaskContext(SystemNoticeActivity activity) { return activity.context; }

	public static android.content.Context getViewContext(SystemNoticeActivity activity) { return activity.context; }

	public static void setLoadTask(SystemNoticeActivity activity, FetchNoticeTask value) { activity.loadTask = value; }

	public static void setPageIndex(SystemNoticeActivity activity, int value) { activity.pageIndex = value; }
}
