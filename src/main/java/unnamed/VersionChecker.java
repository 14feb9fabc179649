package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.exception.DownloadException;
import pl.galnovex.common.rpc.model.Version;

/**
 * Whether this installation must be updated before it can run: a newer app package has been
 * downloaded (for the map update) and not installed yet.
 */
public final class VersionChecker {

    private VersionChecker() {
    }

    public static Version getCurrentVersion() throws DownloadException {
        return Version.parseVersion(AppBase.getCanonicalAppVersion());
    }

    public static boolean isUpdateRequired(Version current) {
        ApkVersionFinder finder = new ApkVersionFinder();
        if (finder.findLatestApk() == null) {
            return false;
        }
        try {
            return Version.parseVersion(finder.latestVersion).compareTo(current) > 0;
        } catch (DownloadException e) {
            return false;
        }
    }
}
