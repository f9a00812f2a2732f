/*
 * Opens an HttpURLConnection for a URL, so callers can swap how connections are made.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface HttpConnectionFactory {
    HttpURLConnection openConnection(URL url) throws IOException;

}
