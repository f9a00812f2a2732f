/*
 * Streams a bundled asset to a file on disk in 8 KB chunks, creating the target folder first.
 */
package com.galbetra.androidapi.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseUtil {

    /**
     * Copies the asset named name to the file name in the folder path, replacing it.
     */
    public static void copyDBFromAsset(Context context, String path, String name) throws IOException {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = context.getAssets().open(name);
        OutputStream out;
        try {
            // If the file cannot be opened, the asset stream is closed here before rethrowing,
            // since the finally below does not cover this step.
            out = new FileOutputStream(new File(dir, name));
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the asset, which ends the copy.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
