/*
 * Contract for querying a content URI into a Cursor using a given Context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public interface UriCursorQuery {

  Cursor query(Context context,Uri uri);
}
