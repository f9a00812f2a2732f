/*
 * Holds the per-key state of a Glide DiskLruCache entry: the recorded length of each value,
 * whether it is readable, the editor writing it and a sequence number. The constructor builds one
 * clean file and one dirty ".tmp" file per value slot. parseLengths fills lengths from a split
 * journal line and fails with an IOException when the field count or a number is wrong. The static
 * accessors take the entry as an argument, and the setters return the value they stored.
 */
package unnamed;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class DiskLruCacheEntry {
    private final String key;

    private final long[] lengths;

    private boolean readable;

    private DiskLruCache.Editor currentEditor;

    private long sequenceNumber;


    public File[] cleanFiles;
    File[] dirtyFiles;
    final DiskLruCache cache;

    private DiskLruCacheEntry(DiskLruCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // All three arrays get DiskLruCache.e(cache) slots, so index i in lengths, cleanFiles and
        // dirtyFiles refers to the same value.
        lengths = new long[DiskLruCache.e(cache)];
        this.cleanFiles = new File[DiskLruCache.e(cache)];
        dirtyFiles = new File[DiskLruCache.e(cache)];

        // File names are "<key>.<index>" and "<key>.<index>.tmp"
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        // Remembers the length of "<key>." so each pass can cut the builder back before appending
        // the next index; for key "abc", slot 1 gives "abc.1" and "abc.1.tmp".
        int truncateTo = fileBuilder.length();
        for (int i = 0; i < DiskLruCache.e(cache); i++) {
            fileBuilder.append(i);
            cleanFiles[i] = new File(DiskLruCache.f(cache), fileBuilder.toString());
            fileBuilder.append(".tmp");
            dirtyFiles[i] = new File(DiskLruCache.f(cache), fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    public static long setSequenceNumber(DiskLruCacheEntry entry, long sequenceNumber) {
        entry.sequenceNumber = sequenceNumber;
        return sequenceNumber;
    }

    public static DiskLruCache.Editor getCurrentEditor(DiskLruCacheEntry entry) {
        return entry.currentEditor;
    }

    public static DiskLruCache.Editor setCurrentEditor(DiskLruCacheEntry entry, DiskLruCache.Editor currentEditor) {
        entry.currentEditor = currentEditor;
        return currentEditor;
    }

    public static void setLengths(DiskLruCacheEntry entry, String[] strings) throws IOException {
        entry.parseLengths(strings);
    }

    /**
     * Set lengths using decimal numbers like "10123".
     */
    private void parseLengths(String[] strings) throws IOException {
        // A line with the wrong number of fields is rejected before any slot is written, but a bad
        // number found midway leaves the earlier slots already updated.
        if (strings.length != DiskLruCache.e(cache)) {
            throw unexpectedLine(strings);
        }

        try {
            for (int i = 0; i < strings.length; i++) {
                lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw unexpectedLine(strings);
        }
    }

    public static boolean setReadable(DiskLruCacheEntry entry, boolean readable) {
        entry.readable = readable;
        return readable;
    }

    private IOException unexpectedLine(String[] strings) throws IOException {
        throw new IOException("unexpected journal line: " + Arrays.toString(strings));
    }


    public static long[] getLengths(DiskLruCacheEntry entry) {
        return entry.lengths;
    }

    public static String getKey(DiskLruCacheEntry entry) {
        return entry.key;
    }

    public static boolean isReadable(DiskLruCacheEntry entry) {
        return entry.readable;
    }

    public static long getSequenceNumber(DiskLruCacheEntry entry) {
        return entry.sequenceNumber;
    }

    public File getCleanFile(int i) {
        return cleanFiles[i];
    }

    /**
     * Each length gets a leading space: lengths {10, 200} give " 10 200", and an empty array gives
     * an empty string.
     */
    public String toLengthString() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }

    public File getDirtyFile(int i) {
        return dirtyFiles[i];
    }

}
