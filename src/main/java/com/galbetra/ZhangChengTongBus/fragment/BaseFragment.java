/*
 * Abstract base for the app's fragments. It holds a Context and an Activity handed in by a
 * constructor or the setters, reports page start and end to Umeng analytics on resume and pause,
 * and passes onDestroy on to the subclass hook onDestory. Its helpers register broadcast receivers
 * on the application context and attach this fragment, which is itself the View.OnClickListener,
 * to views found by id.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, IValueNames {
	/**
	 * Not taken from getActivity(); it stays null unless the one-argument constructor or
	 * setContext sets it, and the receiver helpers then do nothing.
	 */
	public Context context;
	/**
	 * Only setActivity assigns this, so subclasses that read it depend on the caller setting it
	 * first.
	 */
	public Activity activity;

	public BaseFragment(){

	}
	
	public BaseFragment(Context context){
		this.context=context;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemUtils.initSystemStatueBar(context);
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The subclass cleanup runs after the framework's own onDestroy has finished.
		onDestory();
	}
	protected abstract void onDestory();

	@Override
	public void onPause() {
		// The page name is fixed, so every subclass is tracked as the same page.
		MobclickAgent.onPageEnd("MainActivity");
		super.onPause();
	}
	
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("MainActivity");
		super.onResume();
	}

	/**
	 * Builds one filter from all the given actions and registers it on the application context;
	 * unRegistReceiver must be given the same receiver object.
	 */
	protected void registReceiver(BroadcastReceiver receiver, String... actions) {
		if (context != null) {
			IntentFilter intentFilter = new IntentFilter();
			for (String action : actions) {
				intentFilter.addAction(action);
			}
			context.getApplicationContext().registerReceiver(receiver, intentFilter);
		}
	}
	protected void unRegistReceiver(BroadcastReceiver receiver) {
		if (context != null) {
			context.getApplicationContext().unregisterReceiver(receiver);
		}
	}

	
	/**
	 * Each id is looked up under v and gets this fragment as its listener; ids that are not found
	 * are skipped, and a null root does nothing.
	 */
	protected void setOnClickListener(View v, int... ids) {
		if (v != null) {
			for (int i = 0; i < ids.length; i++) {
				View view = v.findViewById(ids[i]);
				if (view != null)
					view.setOnClickListener(this);
			}
		}
	}
	
	
	public void setContext(Context context) {
		this.context = context;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
