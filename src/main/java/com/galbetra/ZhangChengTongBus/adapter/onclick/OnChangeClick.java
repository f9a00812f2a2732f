/*
 * Opens BusEstopActivity for the Line at the tapped position. It passes the line's on_id as
 * station_id, lid as line_id and name as line_name_cur. A null item starts nothing.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.Line;

public class OnChangeClick implements AdapterView.OnItemClickListener, IValueNames {
	/**
	 * 上下文对象
	 */
	private Context context;

	public OnChangeClick(Context context) {
		this.context = context;
	}

	/**
	 * 实现ItemClick抽象方法，便于布局里重用
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter must hold Line objects at every position, or this cast throws.
		Line line = (Line) parent.getAdapter().getItem(position);
		if (line != null) {
			Intent intent = new Intent(context, BusEstopActivity.class);
			intent.putExtra("station_id", line.on_id);
			intent.putExtra("line_id", line.lid);
			intent.putExtra("line_name_cur", line.name);
			context.startActivity(intent);
		}
	}

}
