/*
 * Looks up, through the content resolver, the file path of the mini-kind thumbnail stored for one
 * media-store video.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries the path of the mini thumbnail of a media-store video Uri.
 */
public class VideoThumbFetcher implements UriCursorQuery {

    @Override
    public Cursor query(Context context, Uri uri) {
        // The video id is the Uri's last path segment, so a Uri ending in /42 matches thumbnail
        // rows whose VIDEO_ID is 42.
        return context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA},
                MediaStore.Video.Thumbnails.VIDEO_ID + " = ? AND " + MediaStore.Video.Thumbnails.KIND + " = ?",
                new String[]{uri.getLastPathSegment(), String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND)}, null);
    }
}
