/*
 * Lists Unloadlist records in a ListView and reloads them through FetchRetListTask each time the
 * activity resumes. initView creates the RetListManager, finds the content, list and empty
 * layouts, and registers the item-click listener. The title's right button opens
 * SystemAddRetActivity and closes this screen. The static accessors expose the layouts, list,
 * adapter and manager, and let outside code replace retList and retAdapter.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.RetListAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.RetListManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.widget.myexpanabListView.ExpanableListViewGroup;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

import unnamed.FetchRetListTask;
import unnamed.SystemRetItemClickListener;

public class SystemRetActivity extends BaseActivity implements IValueNames {

	/**
	 * Static, so this field is shared by every instance of the activity and outlives any single
	 * one.
	 */
	protected static ExpanableListViewGroup mMylistGroup;	
	private ListView listView;
	/**
	 * Starts empty, and setRetList can swap in another list. retAdapter stays null until
	 * setRetAdapter is called.
	 */
	private List<Unloadlist> retList = new ArrayList<Unloadlist>();
	private RetListManager retManager;
	private RetListAdapter retAdapter;
	
	private RelativeLayout emptyLayout;
	private RelativeLayout contentLayout;

	public void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_system_ret);
		super.onCreate(savedInstanceState);
	}

	protected void initView() {
		setTitleText(R.string.system_ret);
		retManager = new RetListManager(context);
		
		contentLayout = (RelativeLayout) findViewById(R.id.ret_context_layout);
		listView = (ListView) findViewById(R.id.ret_lv);
		emptyLayout = (RelativeLayout) findViewById(R.id.ret_empty_layout);
		
		listView.setOnItemClickListener(new SystemRetItemClickListener(this, null));
		// Registers the title's right area so that its clicks reach onClick below.
		setOnBaseClickListener(R.id.title_drawer_right_layout);
	}

	protected void initData() {

	}

	protected void desotryItems() {

	}
	
	@Override
	protected void onResume() {
		// A new task is created on every resume, because a task object can be executed only once.
		new FetchRetListTask(this).execute(new String[0]);
		super.onResume();
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_drawer_right_layout:
			// Opens the add screen and finishes this one, which removes it from the back stack.
			context.startActivity(new Intent(context,SystemAddRetActivity.class)); 
			finish();
			break;
		default:
			super.onClick(v);
			break;
	}
}
	

	/**
	 * Both context getters return the same context field.
	 */
	public static android.content.Context getActivityContext(SystemRetActivity activity) { return activity.context; }

	public static RelativeLayout getContentLayout(SystemRetActivity activity) { return activity.contentLayout; }

	public static ListView getListView(SystemRetActivity activity) { return activity.listView; }

	public static android.content.Context getRetActivityContext(SystemRetActivity activity) { return activity.context; }

	public static RetListAdapter getRetAdapter(SystemRetActivity activity) { return activity.retAdapter; }

	public static List<Unloadlist> getRetList(SystemRetActivity activity) { return activity.retList; }

	public static RetListManager getRetManager(SystemRetActivity activity) { return activity.retManager; }

	public static void setRetAdapter(SystemRetActivity activity, RetListAdapter value) { activity.retAdapter = value; }

	public static void setRetList(SystemRetActivity activity, List<Unloadlist> value) { activity.retList = value; }
}
