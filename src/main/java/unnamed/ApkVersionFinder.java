/*
 * Finds the newest downloaded update APK in the configured update directory, and can delete those
 * files. The constructor reads the directory and the names of the .apk files that start with the
 * prefix once, so files added later are not seen. findLatestApk then compares each name's version
 * against the running app's version.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.Version;
import pl.galnovex.common.util.PrefKeys;

public class ApkVersionFinder {
    public static final String FILE_PREFIX = BrandConfig.getUpdatePrefix();

    public final String installId = PrefKeys.objectTag(this);
    public String directory;
    public String[] apkFiles;
    /**
     * Starts as the installed app version and is raised by findLatestApk, so a second call on the
     * same instance returns null unless an even newer file is listed.
     */
    public String latestVersion;

    public ApkVersionFinder() {
        directory = AppSettings2.getUpdateDirectory();
        apkFiles = listApkFiles();
        latestVersion = AppBase.getCanonicalAppVersion();
    }

    public File findLatestApk() {
        String bestFile = null;
        try {
            if (apkFiles != null) {
                for (String fileName : apkFiles) {
                    // A name made of the prefix followed by 2.5.1.apk yields the version string
                    // 2.5.1.
                    String version = fileName.replaceFirst(FILE_PREFIX, "").replaceFirst(".apk", "");
                    if (Version.compareVersions(version, latestVersion) > 0) {
                        latestVersion = version;
                        bestFile = fileName;
                    }
                }
            }
        } catch (DownloadException e) {
            return null;
        }
        if (!TextUtils.isEmpty(bestFile)) {
            return new File(directory, bestFile);
        }
        return null;
    }

    /**
     * Deletes every file listed at construction, whatever its version.
     */
    public void deleteOldApks() {
        if (apkFiles != null) {
            for (String fileName : apkFiles) {
                new File(directory, fileName).delete();
            }
        }
    }

    public final String[] listApkFiles() {
        if (TextUtils.isEmpty(directory)) {
            return null;
        }
        File updateDir = new File(directory);
        if (updateDir.isDirectory()) {
            return updateDir.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(FILE_PREFIX) && name.endsWith(".apk");
                }
            });
        }
        return null;
    }
}
