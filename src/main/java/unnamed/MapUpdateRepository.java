/*
 * Declares what a map update source provides: details of the current map (path, URL, title,
 * region, version, country code, id, size), checks on whether a map is present and whether it can
 * be updated, and actions that apply an update or load a map after a restart. The two static
 * helpers fill in a default remote path and then call the matching abstract method, so callers can
 * leave that argument out.
 */
package unnamed;

import java.util.ArrayList;

import pl.galnovex.common.download.model.UpdateInfo;

public interface MapUpdateRepository {

    String getMapPath();

    String getMapUrl();

    String getTitle();

    String getRegion();

    String getMapVersion();

    String getCountryCode();

    String getId();

    long getMapSize();

    boolean hasMap(String name);

    boolean isMapDownloaded(String name);

    boolean isMapAvailable(String path);

    boolean isMapUpdating();

    boolean isMapUpdatable();

    boolean isRestartRequired();

    void setMapName(String agpsName);

    void applyUpdate(InstallModel model);

    /**
     * Bit 0 of the mask marks the path as omitted. For example, mask 1 replaces any path passed in
     * with an empty string, and mask 0 keeps it. A non-null last argument is rejected with an
     * exception.
     */
    static void loadMapEuAfterRestart$default(MapUpdateRepository mapUpdateRepository, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMapEuAfterRestart");
        }
        if ((i & 1) != 0) {
            str = "";
        }
        mapUpdateRepository.loadMapEuAfterRestart(str);
    }

    void loadMapEuAfterRestart(String remoteMapPath);

    /**
     * This follows the same mask rule as the EU variant but calls loadMapPlAfterRestart.
     */
    static void loadMapPlAfterRestart$default(MapUpdateRepository mapUpdateRepository, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadMapPlAfterRestart");
        }
        if ((i & 1) != 0) {
            str = "";
        }
        mapUpdateRepository.loadMapPlAfterRestart(str);
    }

    void loadMapPlAfterRestart(String remoteMapPath);

    ArrayList<UpdateInfo> getUpdateInfoList(InstallModel model);

    String getDownloadUrl();

    void setDownloadUrl(String downloadUrl);

}
