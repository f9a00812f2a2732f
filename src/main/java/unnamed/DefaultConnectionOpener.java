/*
 * Supplies HttpConnectionFactory connections by calling URL.openConnection and casting the result
 * to HttpURLConnection.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultConnectionOpener implements HttpConnectionFactory {
 private DefaultConnectionOpener() {
 }

 // Accessible constructor; the argument is unused.
 public DefaultConnectionOpener(ConnectionFactoryAccessTag tag) {
  this();
 }

 @Override
 public HttpURLConnection openConnection(URL url) throws IOException {
  // A URL whose scheme does not yield an HttpURLConnection makes this cast throw
  // ClassCastException.
  return (HttpURLConnection) url.openConnection();
 }
}
