package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Locates files stored per call ID in a cache directory.
 */
public final class CallFiles {

    public static final String CLASS_NAME = CallFiles.class.getName();

    public static final CallFiles INSTANCE = new CallFiles();

    /**
     * The cache directory for storing call files.
     */
    public static File cacheDirectory;

    /**
     * Returns a File object referencing the file represented by {@code callId} and
     * {@code fileName}.
     *
     * @param callId The ID of the call of interest.
     * @param fileName The name of the file.
     * @param create Whether the directories should be created if they don't already exist.
     * @return A File object for the specified file, or {@code null} if the cache directory
     *     isn't available.
     */
    public static final File getCallFile(final UUID callId, final String fileName, final boolean create)
            throws IOException {
        Intrinsics.checkNotNull(callId, "callId");
        final File dir = getCallDirectory(callId, create);
        if (dir == null) {
            return null;
        } else {
            try {
                // URL-encoding keeps the name in one path part: "a/b.txt" becomes "a%2Fb.txt".
                return new File(dir, URLEncoder.encode(fileName, "UTF-8"));
            } catch (final UnsupportedEncodingException e) {
                // An encoding failure is reported as null, the same as a missing cache directory.
                return null;
            }
        }
    }

    /**
     * Returns a File object referencing the directory where the files of
     * {@code callId} are stored.
     *
     * @param callId The ID of the call of interest.
     * @param create Whether the directory should be created if it doesn't already exist.
     * @return A File object for the directory, or {@code null} if the cache directory
     *     isn't available.
     */
    public static final File getCallDirectory(final UUID callId, final boolean create) {
        Intrinsics.checkNotNull(callId, "callId");
        if (cacheDirectory == null) {
            return null;
        } else {
            // Each call gets its own directory named by callId.toString().
            final File dir = new File(cacheDirectory, callId.toString());
            // With create false the File is returned whether or not it exists.
            if (create && !dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }

    /**
     * Returns the file of the given call without creating any directories.
     *
     * @param callId The ID of the call of interest.
     * @param fileName The name of the file to return.
     * @return The File object on success.
     * @throws FileNotFoundException on error.
     */
    public static final File getExistingFile(final UUID callId, final String fileName) throws FileNotFoundException {

        // These checks come first, so a null callId gives FileNotFoundException instead of failing
        // the callId check in getCallFile.
        if (LocaleUtil.isNullOrEmpty(fileName) || callId == null) {
            throw new FileNotFoundException();
        } else {
            try {
                // Returns null when cacheDirectory is unset.
                return getCallFile(callId, fileName, false);
            } catch (final IOException e) {
                // Any I/O failure becomes FileNotFoundException.
                throw new FileNotFoundException();
            }
        }
    }
}
