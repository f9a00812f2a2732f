package com.galbetra.ZhangChengTongBus.untils.imageOperation;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Repo.Req.PictureReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;

import unnamed.PictureUploadCallback;

/**
 * 图片上传（头像）
 */
public class ImageUpload {

    private static final int MAX_SIDE = 480;

    /**
     * Uploads the picture at path (a local file or an http(s) address) and waits for the reply;
     * call it off the main thread. Returns null when there is no path or the upload fails.
     */
    public static PictureRevRepo startUpload(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return upload(out.toByteArray()).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uploads the picked bitmap as JPEG, at most MAX_SIDE pixels a side; the picture id goes to
     * sta.upLoadFinish once the server has it.
     */
    public static void startUpload(Bitmap bm, ImageUploadSta sta) {
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bm.getWidth(), bm.getHeight()));
        if (scale < 1f) {
            bm = Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * scale), Math.round(bm.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 85, out);
        upload(out.toByteArray()).enqueue(new PictureUploadCallback(sta));
    }

    private static Call<PictureRevRepo> upload(byte[] bytes) {
        PictureReqRepo req = new PictureReqRepo();
        req.setFile(bytes);
        req.setPictureType("jpg");
        return ApiManager.getService().uploadPicture(req);
    }

    public interface ImageUploadSta {
        void upLoadFinish(String finishKey);
    }
}
