/*
 * Deletes the regular files directly inside one directory whose extension matches any entry of a
 * given array, skipping files whose absolute path is in an ignore set. Subdirectories are neither
 * entered nor removed.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.io.File;

public class FileUtils {

    public static final String TAG = LogUtils2.tagFor(FileUtils.class);


    public static void deleteFilesWithExtensions(File file, String[] exts, ImmutableSet<String> ignoredFilesAbsolutePath) {
        String fileExt;
        // listFiles returns null when the path is not a readable directory, in which case nothing
        // is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File file2 : files) {
                if (file2.isFile() && !ignoredFilesAbsolutePath.contains(file2.getAbsolutePath())) {
                    // Finds the last char 46 in the name. A match at index 0 counts as none, so
                    // such a name gets an empty extension.
                    int indexOf = file2.getName().lastIndexOf(46);
                    if (indexOf > 0) {
                        // The suffix keeps the char it starts at, so an entry in exts must include
                        // that char to match.
                        fileExt = file2.getName().substring(indexOf);
                    } else {
                        fileExt = "";
                    }
                    int length2 = exts.length;
                    int i = 0;
                    while (true) {
                        if (i >= length2) {
                            break;
                        } else if (fileExt.equals(exts[i])) {
                            file2.delete();
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
        }
    }
}
