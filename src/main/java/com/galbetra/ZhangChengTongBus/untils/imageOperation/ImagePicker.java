/*
 * Starts the camera or the gallery from the host activity and turns the returned result into a
 * Bitmap for the listener. The activity must pass its onActivityResult arguments to
 * onImagePickResult, and the listener must be set by then, or the result is dropped. The two
 * request codes tell the two sources apart.
 */
package com.galbetra.ZhangChengTongBus.untils.imageOperation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * 选头像：拍照或从相册选图，结果经 onImagePickResult 回到监听器。
 */
public class ImagePicker {

    /**
     * The two codes only need to differ from each other and from the activity's own request codes.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_ALBUM = 1002;

    private Activity activity;
    private ImagePickerListener imagePickerListener;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerListener(ImagePickerListener imagePickerListener) {
        this.imagePickerListener = imagePickerListener;
    }

    /**
     * @param type 0 拍照，其它 我的相册
     */
    public void pickImage(int type) {
        // Any type other than 0, such as 1 or -1, opens the gallery.
        if (type == 0) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
        }
    }

    /**
     * Results of other requests, cancelled picks and unreadable images are ignored.
     */
    public void onImagePickResult(int requestCode, int resultCode, Intent data) {
        // A missing listener drops the result as well, even one that would have decoded.
        if (resultCode != Activity.RESULT_OK || data == null || imagePickerListener == null) {
            return;
        }
        Bitmap bm = null;
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // A camera intent without an output address returns only a small thumbnail under
                // "data".
                bm = (Bitmap) extras.get("data");
            }
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            try {
                // The picked image is decoded at full size. decodeStream gives null for data that
                // is not an image, so nothing is delivered.
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                bm = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bm != null) {
            imagePickerListener.onPickImage(bm);
        }
    }

    public interface ImagePickerListener {
        void onPickImage(Bitmap bm);
    }
}
