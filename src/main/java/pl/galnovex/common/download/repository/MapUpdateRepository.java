/*
 * Keeps the map version offered as an update in a preference store and decides whether that update
 * applies to the map in use. setAvailableVersionOfMapToUpdate writes the version under the key
 * "map_update_version_available" and clearMapToUpdate removes it. getUpdateAvailability reads it
 * back and compares it with a version passed by the caller or, if none is passed, the license
 * manager's display version. All three methods share that one key.
 */
package pl.galnovex.common.download.repository;

import android.text.TextUtils;

import unnamed.LicenseManagerWrapper;
import unnamed.Logger4;
import unnamed.PreferenceStore4;
import kotlin.jvm.internal.Intrinsics;

public final class MapUpdateRepository {

   public static final Logger4 logger = null;

   public final PreferenceStore4 sharedPreferences;
   public final LicenseManagerWrapper licenseManager;

   public MapUpdateRepository(final PreferenceStore4 sharedPreferences, final LicenseManagerWrapper licenseManager) {
      this.sharedPreferences = sharedPreferences;
      this.licenseManager = licenseManager;
   }

   public final void setAvailableVersionOfMapToUpdate(final String mapVersion) {
      Logger4 logger = MapUpdateRepository.logger;
      if (logger != null) {
         logger.debug("setAvailableVersionOfMapToUpdateFromDownloadItem: map version: " + mapVersion);
      }
      sharedPreferences.putValue("map_update_version_available", mapVersion);
   }

   public final void clearMapToUpdate() {
      Logger4 logger = MapUpdateRepository.logger;
      if (logger != null) {
         logger.debug("setNotMapToUpdate");
      }
      sharedPreferences.remove("map_update_version_available");
   }

   /**
    * Returns {@code AVAILABLE} when a stored update version exists and differs from the given version,
    * or from the licensed map version for display when no version is given.
    */
   public final UpdateAvailability getUpdateAvailability(final String mapVersionForDisplay) {
      // An absent key yields the empty default, and the emptiness check below turns that into
      // NOT_AVAILABLE.
      final String version = sharedPreferences.getPreferences().getString("map_update_version_available", "");
      String versionForDisplay = licenseManager.getMapVersionForDisplay();
      final String currentVersionForDisplay;
      // A non-null argument is used even when it is empty. The license manager is still queried in
      // both cases.
      if (mapVersionForDisplay != null) {
         currentVersionForDisplay = mapVersionForDisplay;
      } else {
         currentVersionForDisplay = versionForDisplay;
      }
      Logger4 logger = MapUpdateRepository.logger;
      if (logger != null) {
         logger.debug("Update version: " + version + ", current version for display: " + currentVersionForDisplay);
      }
      final boolean isUpdateToDateLoaded = version != null && !TextUtils.isEmpty(version);
      // Intrinsics.areEqual is an equality check that tolerates null. Stored "5.2" against current
      // "5.1" gives AVAILABLE, while "5.1" against "5.1" gives NOT_AVAILABLE.
      final boolean isUpdateRelatedToCurrentVersion = !Intrinsics.areEqual(version, currentVersionForDisplay);
      boolean isUpdateAvailable = isUpdateToDateLoaded && isUpdateRelatedToCurrentVersion;
      UpdateAvailability updateAvailability;
      if (isUpdateAvailable) {
         updateAvailability = UpdateAvailability.AVAILABLE;
      } else {
         updateAvailability = UpdateAvailability.NOT_AVAILABLE;
      }
      return updateAvailability;
   }

   /**
    * getUpdateAvailability returns only AVAILABLE or NOT_AVAILABLE. NOT_APPLICABLE is not produced
    * here.
    */
   public enum UpdateAvailability {
      AVAILABLE,
      NOT_AVAILABLE,
      NOT_APPLICABLE
   }
}
