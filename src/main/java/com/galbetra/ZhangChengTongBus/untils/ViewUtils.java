/*
 * Setters that log and return when the target view is null: one loads an image URL with Glide, the
 * other sets text.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;

public class ViewUtils {

    protected void setImg(Context mContext, ImageView imageView, String imgUrl) {
        if (null == imageView || TextUtils.isEmpty(imgUrl)) {
            DebugUtil.logDebug(ViewUtils.class.getSimpleName(), "imageview is null or url is empty!");
            return;
        }
        if (!imgUrl.contains("http")) {
            imgUrl = "http://" + imgUrl;
        }
        Glide.with(mContext).load(imgUrl).into(imageView);
    }

    protected void setText(TextView textView, String str) {
        if (null == textView) {
            DebugUtil.logWarning(ViewUtils.class.getSimpleName(), "TextView is null");
            return;
        }
        // A null string is shown as empty, clearing any earlier text.
        if (null == str) {
            str = "";
            DebugUtil.logWarning(ViewUtils.class.getSimpleName(), "str is null");
        }
        textView.setText(str);
    }
}
