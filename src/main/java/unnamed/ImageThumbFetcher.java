/*
 * Implements UriCursorQuery by asking the external thumbnails table for the file-path column of an
 * image's mini thumbnail.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Queries the path of the mini thumbnail of a media-store image Uri.
 */
public class ImageThumbFetcher implements UriCursorQuery {

    @Override
    public Cursor query(Context context, Uri uri) {
        // The image id is the Uri's last path segment, so ".../images/media/42" matches IMAGE_ID
        // 42. The returned cursor may be null or empty, and the caller must close it.
        return context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.DATA},
                MediaStore.Images.Thumbnails.IMAGE_ID + " = ? AND " + MediaStore.Images.Thumbnails.KIND + " = ?",
                new String[]{uri.getLastPathSegment(), String.valueOf(MediaStore.Images.Thumbnails.MINI_KIND)}, null);
    }
}
