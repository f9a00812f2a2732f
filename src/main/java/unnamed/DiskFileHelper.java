package unnamed;

import java.io.File;

/**
 * File access for MediaStoreThumbStreamOpener, kept apart so it can be replaced.
 */
public class DiskFileHelper {

    public File getFile(String path) {
        return new File(path);
    }

    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        return file.length();
    }
}
