package unnamed;

import android.net.Uri;

/**
 * This interface is implemented for getting a File name and Uri.
 */
public interface FileSource {

    /**
     * @return File name or null, if file name is not known.
     */
    default String getFileName() {
        Uri uri = getUri();
        if (uri == null) return null;

        return uri.getLastPathSegment();
    }

    /**
     * @return {@code true} if this source has a name.
     */
    default boolean hasFileName() {
        String fileName = getFileName();
        return fileName != null;
    }

    /**
     * @return Uri of the source file or null, if no source file.
     */
    Uri getUri();

    void reset();
}
