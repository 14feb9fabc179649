package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The licence files of the maps: AutoMapa.lic in the main directory (with its backup) and in the
 * map folders.
 */
public final class MapFileUtil {

    public static final String LICENSE_FILE_NAME = "AutoMapa.lic";

    private MapFileUtil() {
    }

    public static File getLicenseFile(String folder, String subfolder) {
        return new File(folder + subfolder, LICENSE_FILE_NAME);
    }

    /** The file's text, null when it cannot be read. */
    public static String readFile(File file) {
        try {
            return FileUtils2.readUtf8(file);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFile(File file, String content) {
        try {
            FileUtils2.writeText(file, content);
        } catch (IOException e) {
            LogUtils2.logErrorMessage(LogUtils2.tagFor(MapFileUtil.class), "cannot write " + file + ": " + e);
        }
    }

    public static boolean moveDirectory(File source, File target) {
        return source.renameTo(target);
    }

    /** The licence saved by AppSettings2.saveLicense, from its backup when the main file is lost. */
    public static String getStoredLicenseData() {
        AppSettings2.syncLicenseFiles();
        File file = new File(AppSettings2.getMainDirectory(), LICENSE_FILE_NAME);
        return file.exists() ? readFile(file) : null;
    }
}
