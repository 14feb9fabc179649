/*
 * Builds two path constants once, at class initialisation: the storage root with a trailing
 * separator, and that root joined with the data directory name.
 */
package unnamed;

import java.io.File;

public final class FilePaths2 {
    public static final String BASE_PATH = AppSettings2.getStoragePath() + File.separator;
    public static final String DATA_PATH;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append(AppSettings2.getStoragePath());
        sb.append(File.separator);
        sb.append(DataPaths.getDataDirName(ExecutorFactory.getContext()));
        DATA_PATH = sb.toString();
    }
}
