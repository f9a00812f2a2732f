/*
 * Holds the context for subclass tasks and provides string lookup and a network check.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {

	public Context context;

	public BaseAsyncTask(Context ctx) {
		super();
		this.context = ctx;
	}

	public String getString(int id) {
		if (context != null) {
			return context.getString(id);
		}
		// Without a context, string lookups return an empty string instead of throwing.
		return "";
	}

	protected boolean hasNetwork() {
		return SystemUtils.getNetworkStatus(context);
	}


}
