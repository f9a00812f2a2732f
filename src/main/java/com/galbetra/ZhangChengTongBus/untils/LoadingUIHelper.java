/*
 * Shows and hides one app-wide loading ProgressDialog with a custom layout and a repeating
 * animation. showDialogForLoading reuses the static dialog for the same Activity and otherwise
 * dismisses and replaces it; hideDialogForLoading dismisses it and drops the reference, so the
 * next show builds a new one.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galbetra.ZhangChengTongBus.R;

public class LoadingUIHelper {

	private static final String tag = LoadingUIHelper.class.getSimpleName();
	
	/**
	 * One dialog shared by every caller. It is created again when a call passes a Context other
	 * than the Activity that owns it.
	 */
	private static ProgressDialog loadingDialog = null;
	
	public static void hideDialogForLoading()
	{
		if(loadingDialog != null)
		{
			if(loadingDialog.isShowing())
				loadingDialog.dismiss();
		}		
		// Cleared even when not showing, so the next show always creates a new dialog.
		loadingDialog = null;
	}
	public static void showDialogForLoading(Context ctx, String msg, boolean cancelable)
	{
		if(loadingDialog != null && loadingDialog.getOwnerActivity() != ctx){
			Activity owner = loadingDialog.getOwnerActivity();
			// Dismisses only while the owning Activity is still alive and not finishing.
			if(owner != null && !owner.isFinishing() && loadingDialog.isShowing())
				loadingDialog.dismiss();
			loadingDialog = null;
		}
		if(loadingDialog == null){
			loadingDialog = new ProgressDialog(ctx);
			if(ctx instanceof Activity)
				loadingDialog.setOwnerActivity((Activity) ctx);
			// Always cancelable by the user; the cancelable parameter only decides below whether
			// to show.
			loadingDialog.setCancelable(true);
		}
		
		// When cancelable is true, ctx must be an Activity because of this cast; when false,
		// nothing is shown and the cast is skipped.
		if((cancelable && !((Activity)ctx).isFinishing()))
		{
			loadingDialog.setMessage(msg);	
			loadingDialog.show();
			// The custom layout replaces the dialog's content after show(), and iv_loading is
			// looked up in it.
			loadingDialog.setContentView(R.layout.dialog_loading_view);
			ImageView img = (ImageView) loadingDialog
					.findViewById(R.id.iv_loading);
			Animation an = AnimationUtils.loadAnimation(ctx, R.anim.loadding_frame);				
			if(an != null && img != null){
				an.setRepeatCount(ValueAnimator.INFINITE);
				img.setAnimation(an);
				an.start();
			}else{
				Log.w(tag, "showDialogForLoading: animation or imageview is null");
			}
			
		}
	}
	
}
