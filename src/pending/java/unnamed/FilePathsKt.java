/*
 * Splits a File's path into a root prefix and a list of segment Files, using the platform
 * separator character throughout.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePathsKt {
    // Length of the root prefix: a leading separator, a UNC-style "//host/share/" or a "drive:" prefix
    public static final int getRootLength(String path) {
        // Examples with '/' as separator: "/usr/lib" gives 1, "//host/share/x" gives 13 (the
        // separator after share is at index 12), "//host/share" gives its full length 12, "//host"
        // gives 1, and "a/b" gives 0; with '\\', "C:\\x" gives 3 and "C:" gives 2.
        char separator = File.separatorChar;
        int firstIndex = StringExtensions.indexOf(path, separator, 0, false, 4, (Object) null);
        if (firstIndex == 0) {
            // A leading double separator counts as a UNC-style root only when another separator
            // follows the host; otherwise the root is just the first separator.
            if (path.length() > 1 && path.charAt(1) == separator) {
                int secondIndex = StringExtensions.indexOf(path, separator, 2, false, 4, (Object) null);
                if (secondIndex >= 0) {
                    int index = StringExtensions.indexOf(path, separator, secondIndex + 1, false, 4, (Object) null);
                    if (index >= 0) {
                        return index + 1;
                    }
                    return path.length();
                }
            }
            return 1;
        }
        // A separator right after a colon ends a drive prefix, so the root includes the separator.
        if (firstIndex > 0 && path.charAt(firstIndex - 1) == ':') {
            return firstIndex + 1;
        }
        // A path with no separator at all that ends in a colon is entirely root.
        if (firstIndex == -1 && StringExtensions.endsWith(path, ':', false, 2, (Object) null)) {
            return path.length();
        }
        return 0;
    }

    public static final FilePathComponents splitPath(File file) {
        String path = file.getPath();
        // Root and remainder split at rootLength, so together they always rebuild the original
        // path string.
        int rootLength = getRootLength(path);
        String substring = path.substring(0, rootLength);
        String substring2 = path.substring(rootLength);
        List segments;
        // An empty remainder, as for "/" or a bare drive, yields an empty segment list.
        if (substring2.length() == 0) {
            segments = ListUtilsKt.emptyList();
        } else {
            // The remainder is split on the separator and each piece wrapped in a File; for
            // "/usr/lib" the root is "/" and the segments are usr and lib.
            Iterable parts = (Iterable) StringExtensions.split(substring2, new char[]{File.separatorChar}, false, 0, 6, (Object) null);
            ArrayList files = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                files.add(new File(part));
            }
            segments = files;
        }
        return new FilePathComponents(new File(substring), segments);
    }
}
