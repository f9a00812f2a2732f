/*
 * Row holder for the find list. Its icon and title fields are filled by the generated ViewBinder,
 * and setMsg shows a FindDetail's image and title in them.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.model.galbetra.FindDetail;

class FindAdp$FindViewHolder extends BaseViewHolder<FindDetail> {
        @Bind(R.id.iv_find_icon)
        ImageView iv_icon;

        @Bind(R.id.tv_find_name)
        TextView tv_name;

        public FindAdp$FindViewHolder(View view, Context context) {
            super(view, context);
        }

        public void showDetail(FindDetail findDetail) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            // init runs on every bind with a default configuration built from mContext. Universal
            // Image Loader keeps its first configuration and ignores later init calls.
            imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
            imageLoader.displayImage(findDetail.img, iv_icon);
            tv_name.setText(findDetail.title);
        }

        @Override
        public void setMsg(FindDetail o) {
            showDetail((FindDetail) o);
        }
    }
