/*
 * Builds one notification in the constructor, with the licence_info_datails layout as its content
 * and a tap action that opens WifiAty. sendNotify posts it under ID 0, so repeated calls replace
 * the same notification rather than adding new ones.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;

public class NotifyMgmt {
	
	private Context context;
	NotificationManager nm;	
	Notification notification ;
	public NotifyMgmt(Context ctx){
		context = ctx;
		RemoteViews remoteViews = new RemoteViews(
				context.getPackageName(),
				R.layout.licence_info_datails);
		notification = new Notification();    
		notification.contentView=remoteViews;  
		Intent intent = new Intent(context, WifiAty.class);
		// Request code 0 and flags 0.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
		notification.contentIntent = contentIntent;	
		nm = (NotificationManager)context .getSystemService(Context.NOTIFICATION_SERVICE);
	}
	

	
	/** 
	 * 发出Notification的method. 
	 */  
	public void sendNotify(){   
		nm.notify(0, notification); 
	}
}
