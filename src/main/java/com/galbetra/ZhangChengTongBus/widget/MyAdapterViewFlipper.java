/*
 * An AdapterViewFlipper subclass whose only constructor passes the context straight to the parent,
 * adding no behaviour.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.AdapterViewFlipper;

public class MyAdapterViewFlipper extends AdapterViewFlipper {

	@SuppressLint("NewApi")
	public MyAdapterViewFlipper(Context context) {
		super(context);
	}

}
