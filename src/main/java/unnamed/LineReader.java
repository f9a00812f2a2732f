/*
 * Reads newline-terminated lines from a byte stream through a reusable buffer and decodes them
 * with the one accepted charset. fill reloads the buffer from the stream. readLine scans the
 * buffered bytes for a newline, and when it finds none it gathers bytes across refills. close
 * drops the buffer and closes the stream. readLine and close both lock on the stream, so calls
 * from several threads run one at a time.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    private final InputStream stream;
    private byte[] buf;
    /**
     * pos is the next unread byte and end is one past the last valid byte, so pos >= end means the
     * buffer is used up.
     */
    private int pos;
    private int end;
    final Charset charset;

    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(CharsetConstants.SUPPORTED_CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }


    private void fill() throws IOException {
        int result = stream.read(buf, 0, buf.length);
        // End of stream surfaces as EOFException, so readLine throws instead of returning null
        // when no bytes remain.
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            if (pos >= end) {
                fill();
            }
            for (int i = pos; i != end; i++) {
                if (buf[i] == ('\n')) {
                    // A carriage return just before the newline is dropped, so the bytes ab, CR,
                    // LF yield the line ab.
                    int lineEnd = (i != pos && buf[i - 1] == ('\r')) ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            ByteArrayOutputStream out = new LineBuffer(this, (end - pos) + 80);
            while (true) {
                out.write(buf, pos, end - pos);
                // Setting end to -1 before refilling means that if fill throws EOFException,
                // isEndOfStream then reports true.
                end = -1;
                fill();
                for (int i = pos; i != end; i++) {
                    if (buf[i] == ('\n')) {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }

            }

        }
    }

    public boolean isEndOfStream() {
        return end == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }
}
