package unnamed;

import java.nio.charset.Charset;

/**
 * The one charset LineReader accepts: its lines are read as US-ASCII.
 */
public class CharsetConstants {

    public static final Charset SUPPORTED_CHARSET = Charset.forName("US-ASCII");
}
