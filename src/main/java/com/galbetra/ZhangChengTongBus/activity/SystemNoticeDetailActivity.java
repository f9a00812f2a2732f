/*
 * Displays one notice passed in the launching Intent under "intent_model_notice". initView reads
 * the serialized NoticeList and fills the title, content and time views. Each view is set only
 * when its field is non-null, and otherwise keeps its layout default.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.app.bus.model.galbetra.NoticeList;

public class SystemNoticeDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener{
	 private TextView timeView;
	 private TextView titleView;
	 private TextView contentView;
	 
	 public void onCreate(Bundle savedInstanceState) {
			this.setContentView(R.layout.activity_notice_detail);
			super.onCreate(savedInstanceState);
	 }

		@Override
		protected void initView() {
			setTitleText(R.string.notice_detail);
			
			Intent data = this.getIntent();
			// The extra must be present and be a NoticeList, because its fields are read below
			// without a null check.
			NoticeList notice = (NoticeList)data.getSerializableExtra("intent_model_notice");
			
		    titleView = (TextView) findViewById(R.id.detail_notice_title);
		    contentView = (TextView) findViewById(R.id.detail_notice_content);
		    timeView = (TextView) findViewById(R.id.detail_notice_time);
		    
		    if(notice.title != null){
		    	titleView.setText(notice.title);
		    }
		    
		    if(notice.content != null){
		    	contentView.setText(notice.content);
		    }
		    if(notice.recordtime != null){
		    	timeView.setText(notice.recordtime);
		    }
		}
	 	
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			// Clicks on the title's right area are ignored; every other click goes to
			// BaseActivity.onClick.
			case R.id.title_drawer_right_layout:
				break;
			default:
				super.onClick(v);
				break;
		}
	}

		@Override
		public void onDismiss() {

		}

		@Override
		protected void initData() {

		}

		@Override
		protected void desotryItems() {

		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
		}

	 
}
