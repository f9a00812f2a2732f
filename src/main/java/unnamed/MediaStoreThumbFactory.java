/*
 * Picks a thumbnail stream opener for a media-store URI, or returns null when the request does not
 * qualify.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.data.MediaStoreThumbFetcher;

public class MediaStoreThumbFactory
{

    public MediaStoreThumbStreamOpener buildLoader(final Uri uri, final int width,
            final int height)
    {
        // Requires a(uri) to hold and the size to be within 512 by 384; b(uri) then picks the
        // video fetcher, otherwise the image fetcher. A 600 by 300 request returns null.
        if (MediaStoreThumbFetcher.a(uri) && width <= 512 && height <= 384)
            if (MediaStoreThumbFetcher.b(uri))
                return new MediaStoreThumbStreamOpener(new VideoThumbFetcher());
            else
                return new MediaStoreThumbStreamOpener(new ImageThumbFetcher());
        else
            return null;
    }
}
