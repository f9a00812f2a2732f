/*
 * Opens a thumbnail by asking UriCursorQuery for a cursor about a content Uri and reading a file
 * path from the cursor's first column. The file is opened only if it exists and is not empty.
 * DiskFileHelper does the file checks and can be supplied through the two-argument constructor,
 * while the one-argument constructor uses a single static helper. readOrientation separately reads
 * the orientation from an image header.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MediaStoreThumbStreamOpener {
  private static final DiskFileHelper defaultFileHelper = new DiskFileHelper();
  private UriCursorQuery cursorSource;
  private final DiskFileHelper fileHelper;

  public MediaStoreThumbStreamOpener(UriCursorQuery cursorSource){
    this(defaultFileHelper,cursorSource);
  }

  public MediaStoreThumbStreamOpener(DiskFileHelper fileHelper,UriCursorQuery cursorSource){
    this.fileHelper=fileHelper;
    this.cursorSource=cursorSource;
  }

  /**
   * Returns null for an empty path, a missing file or a zero-length file, so the caller treats all
   * three as having no thumbnail.
   */
  private Uri resolveFileUri(Cursor cursor) {
    String filePath = cursor.getString(0);

    Uri result = null;

    if (!TextUtils.isEmpty(filePath)) {
      File thumbFile = fileHelper.getFile(filePath);
      if (fileHelper.exists(thumbFile) && fileHelper.length(thumbFile) > 0L) {
        result = Uri.fromFile(thumbFile);
      }
    }

    return result;
  }

  /**
   * Returns -1 when opening the Uri or parsing the header throws an IOException, and the parser's
   * orientation value otherwise. The stream is closed in every case, and a failure while closing
   * is ignored.
   */
  public int readOrientation(Context context,Uri oUri) {
    int rotation = -1;

    InputStream is = null;
    try {
      is = context.getContentResolver().openInputStream(oUri);
      ImageHeaderParser parser = new ImageHeaderParser(is);
      int orientation = parser.getOrientation();
      rotation = orientation;
    } catch (IOException e) {
      if (Log.isLoggable("MediaStoreThumbFetcher", Log.DEBUG)) {
        Log.d("MediaStoreThumbFetcher", "Failed to open uri: " + oUri, e);
      }
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
        }
      }

    }

    return rotation;

  }

  /**
   * Returns null when the cursor is null, has no rows or points to no usable file. Only the first
   * row is read, and the cursor is closed before the file is opened. FileNotFoundException from
   * opening the file reaches the caller.
   */
  public InputStream openThumbnailStream(Context oContext,Uri uri) throws FileNotFoundException {
    Cursor cursor = cursorSource.query(oContext,uri);
    Uri fileUri = null;

    try {
      if (cursor != null && cursor.moveToFirst()) {
        fileUri = resolveFileUri(cursor);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }

    }

    InputStream inputStream = null;
    if (fileUri != null) {
      inputStream = oContext.getContentResolver().openInputStream(fileUri);
    }

    return inputStream;
  }
}
