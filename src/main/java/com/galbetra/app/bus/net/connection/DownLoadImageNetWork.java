package com.galbetra.app.bus.net.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

/**
 * Fetches one image from an absolute URL in the constructor; getData decodes it, or returns null
 * when nothing came back.
 */
public class DownLoadImageNetWork extends BaseNetwork {

    private Bitmap bitmap;

    public DownLoadImageNetWork(Context context, String url, boolean isShowErr) {
        super(context, isShowErr);
        this.url = url;
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            try {
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Bitmap getData() {
        return bitmap;
    }
}
