/*
 * Implements the map update and map switching interfaces for the Poland and Europe maps. Update
 * lists are built from an InstallModel: map packages go to a "<type>_new" folder under an OBB
 * directory chosen by storage kind, and reader packages go to the readers directory. applyUpdate
 * sets the license region and selects the installed map. Several queries read the cached map
 * items, the storage volumes or the dot-separated device id from licenseManagerWrapper. Map
 * changes go through switchMap(countryCode, path, ...), which activates the map offline or stores
 * the region online and resets license state, while the Activity overload picks the other map and
 * restarts.
 */
package unnamed

import android.app.Activity
import java.io.File
import pl.galnovex.common.AppBase
import pl.galnovex.common.configuration.model.MapItem
import pl.galnovex.common.download.model.UpdateInfo
import pl.galnovex.common.jni.AmRoute
import pl.galnovex.common.jni.ServerNames
import pl.galnovex.common.map.MapRepository
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.util.ExternalStorageUtil
import pl.galnovex.common.util.PrefKeys

class MapManager(
    val sharedPrefSynchronizedWrapper: PreferenceStore4,
    val chooseMapWrapper: ChooseMapWrapper,
    val licenseManagerWrapper: AppSettings3,
    val debugPropertiesWrapper: ConfigFlags
) : MapUpdateRepository, MapSwitcher {
    private companion object {
        private val logger: Logger? = null
    }

    /**
     * Map updates come first in the result, and reader updates are appended after them.
     */
    override fun getUpdateInfoList(installModel: InstallModel): ArrayList<UpdateInfo> {
        return buildMapUpdates(installModel).apply {
            addAll(buildAlternateUpdates(installModel))
        }
    }

    override fun isMapUpdating(): Boolean {
        // Returns true as soon as any cached map item is Polish, and an empty cache gives false.
        MapItemCache.loadMapItems(false, true).forEach { loadedMapItem ->
            if (loadedMapItem.isPolish) {
                return true
            }
        }
        return false
    }

    override fun getMapVersion(): String {
        return AppBase.getBuildNumber() as String
    }

    override fun setDownloadUrl(path: String) {
        switchMap("Europe", path)
    }

    override fun getTitle(): String {
        return ServerNames.getAMLServerName()
    }

    override fun isRestartRequired(): Boolean {
        // Same scan as isMapUpdating, but for an item flagged as European Union.
        MapItemCache.loadMapItems(false, true).forEach { loadedMapItem ->
            if (loadedMapItem.isEuropeanUnion) {
                return true
            }
        }
        return false
    }

    override fun setMapName(path: String) {
        switchMap("Polska", path)
    }

    override fun getId(): String {
        // A null language becomes an empty string.
        return licenseManagerWrapper.getLanguage().orEmpty()
    }

    override fun getMapUrl(): String {
        val deviceId = licenseManagerWrapper.getDeviceId()!!
        // Text between the last '.' and the last space
        val fromIndex = deviceId.lastIndexOf(".") + 1
        // Example: for "pl.eu.abc 12" the last dot is at 5, so fromIndex is 6, and the last space
        // is at 9, which gives "abc". With no dot fromIndex is 0, and with no space lastIndexOf
        // returns -1 and substring throws.
        return deviceId.substring(fromIndex, deviceId.lastIndexOf(" "))
    }

    override fun getCountryCode(): String {
        MapItemCache.loadMapItems(false, true).forEach { loadedMapItem ->
            if (loadedMapItem.isPolish) {
                // Returns the subtitle of the first Polish item, or an empty string when there is
                // none.
                return loadedMapItem.subtitle
            }
        }
        return ""
    }

    override fun loadMapEuAfterRestart(path: String) {
        switchMap(
            "Europe",
            if (path.isEmpty()) {
                // An empty path falls back to the "Europe" folder in the maps directory. The
                // arguments true and false skip the subscription cancel and pass no activation
                // flag.
                AppSettings2.getMapsDirectory() + File.separator + "Europe"
            } else {
                path
            },
            true,
            false
        )
    }

    override fun isMapAvailable(path: String): Boolean {
        val mapForCheck = MapFileUtils.readMapInfo(path)
        val currentMapFormat = MapFileUtils.getActiveMapInfo()

        if (logger != null) {
            logger.info(
                "mapFitForCurrentEngine mapForCheck ${(mapForCheck.edition)}, " +
                        "getCurrentMapFormat: ${(currentMapFormat.edition)}"
            )
        }
        // Compatibility is only an equality check between the edition values of the given map and
        // the active map.
        return (mapForCheck.edition == currentMapFormat.edition)
    }

    override fun isMapDownloaded(path: String): Boolean {
        ExternalStorageUtil.getStorageVolumes().forEach { storage ->
            if (storage.isRemovableStorage && path.contains(storage.path)) {
                return true
            }
        }
        return false
    }

    override fun isMapUpdatable(): Boolean {
        // True when any removable volume exists, whatever its free space.
        ExternalStorageUtil.getStorageVolumes().forEach { storage ->
            if (storage.isRemovableStorage) {
                return true
            }
        }
        return false
    }

    override fun getDownloadUrl(): String {
        MapItemCache.loadMapItems(false, true).forEach { loadedMapItem ->
            if (loadedMapItem.isEuropeanUnion) {
                return loadedMapItem.subtitle
            }
        }
        return ""
    }

    fun buildMapUpdates(installModel: InstallModel): ArrayList<UpdateInfo> {
        val list = ArrayList<UpdateInfo>()
        // Null or empty maps give an empty list without checking storage.
        if (!installModel.getMaps().isNullOrEmpty()) {
            val obbStorage: String?
            if (installModel.isInternal() == true) {
                obbStorage = findExternalObbPath()
            } else if (installModel.isSdcard() == true) {
                obbStorage = findObbPathFallback()
            } else {
                throw Exception("storage for update is not set")
            }
            // The OBB path already ends with a separator, so this gives "<obb>/" plus the config
            // value plus "/Maps", and the temporary folder is "<type>_new" inside it.
            val mapDir = obbStorage + PrefKeys.StaticConfig.defaultConfigValue + File.separator + "Maps"
            val mapTemporaryPath =
                File(mapDir, installModel.getMapType() + "_new").getAbsolutePath()

            installModel.maps.forEach { installUpdate ->
                val item = UpdateInfo(installUpdate, mapTemporaryPath)
                item.setUseForMapFileList(true)
                item.setReturn()
                item.setDownloadType(installModel.getRepairStage())
                // When both region flags are true only the Polska branch runs, so an item is never
                // both synchronized and protected here.
                when {
                    installModel.isPolska() == true -> {
                        item.setSynchronized()
                    }

                    installModel.isEurope() == true -> {
                        item.setProtected()
                    }
                }
                list.add(item)
            }
        }
        return list
    }

    fun buildAlternateUpdates(installModel: InstallModel): ArrayList<UpdateInfo> {
        val list = ArrayList<UpdateInfo>()
        if (!installModel.getReaders().isNullOrEmpty()) {
            // Every reader package shares the readers directory and is marked private, and the
            // storage flags play no part.
            val downloadPath = AppSettings2.getReadersDirectory()
            installModel.getReaders().forEach { installUpdate ->
                val item = UpdateInfo(installUpdate, downloadPath)
                item.setPrivateDownload()
                list.add(item)
            }
        }
        return list
    }

    override fun applyUpdate(installModel: InstallModel) {
        // The region prefers Poland when both flags are set. The two flag checks below are
        // independent, though, and can mark the update both synchronized and protected.
        if (installModel.isPolska() == true) {
            LicenseManager.setRegionPl()
        } else if (installModel.isEurope() == true) {
            LicenseManager.setRegionEu()
        }

        val installUpdate = UpdateInfo()
        installUpdate.setDestination(AppSettings2.getMapsDirectory())

        if (installModel.isPolska() == true) {
            installUpdate.setSynchronized()
        }
        if (installModel.isEurope() == true) {
            installUpdate.setProtected()
        }

        // On the SD card the destination moves to the removable OBB path, and if none is found the
        // maps directory stays.
        if (installModel.isSdcard() == true) {
            findObbPathFallback()?.let { file ->
                installUpdate.updateDestination(file)
            }
        }

        // The selected MapItem uses the destination after any SD card change.
        val mapItemToApply = MapItem(installModel.getMapType(), installUpdate.getDestination())

        chooseMapWrapper.selectMap(mapItemToApply, false)
        // Both welcome-screen preferences are set to true only after the map has been selected.
        sharedPrefSynchronizedWrapper.putValue("amWelcomeScreen", true)
        sharedPrefSynchronizedWrapper.putValue("amWelcomeMapWasSetAtWelcomeScreen", true)
    }

    override fun hasMap(path: String): Boolean {
        ExternalStorageUtil.getStorageVolumes().forEach { storage ->
            if (storage.isNonRemovable && path.contains(storage.path)) {
                return true
            }
        }
        return false
    }

    override fun loadMapPlAfterRestart(path: String) {
        switchMap(
            "Polska",
            if (path.isEmpty()) {
                AppSettings2.getMapsDirectory() + File.separator + "Polska"
            } else {
                path
            },
            true,
            false
        )
    }

    override fun getMapSize(): Long {
        ExternalStorageUtil.getStorageVolumes().forEach { storage ->
            if (storage.isRemovableStorage) {
                // Returns the free space of the first removable volume found, and 0 when there is
                // none.
                return storage.freeSpace
            }
        }
        return 0
    }

    /**
     * The buy/update screen's map switch: the other of the Poland and Europe maps, picked as the
     * debug map switch picks it, is loaded when the app starts again.
     */
    override fun switchMap(activity: Activity) {
        // The choice depends on the current map type: Poland switches to Europe and any other type
        // switches to Poland, both with the default folder path.
        if (MapRepository().getMapType() == MapRepository.MapType.POLAND) loadMapEuAfterRestart("") else loadMapPlAfterRestart("")
        // restartAfterDelay is called only after the switch has been requested.
        MapActivity.restartAfterDelay(activity)
    }

    fun switchMap(
        countryCode: String,
        path: String,
        skipLicenseRefresh: Boolean = false,
        activate: Boolean = false,
    ) {
        // While a native map reload is in progress the request is dropped, and nothing is queued.
        if (AmRoute.isMapReloadInProgress()) {
            if (logger != null) {
                logger.info("MapSwitch:abort map reload is in progress")
                return
            }
            return
        }
        val requestedMap = MapItem(
            countryCode,
            path
        )
        // Offline builds activate the map item locally, while online builds store its country code
        // as the region after the license reset.
        if (!AppBase.isOnlineVersion()) {
            MapItemCache.activateMap(requestedMap, activate)
        }
        // License verification and license state are cleared on every switch, online or offline.
        AppBase.clearAmtLicenceVerification()
        LicenseManager.resetLicenseState()

        if (AppBase.isOnlineVersion()) {
            LicenseManager.storeRegion(requestedMap.countryCode)
        }

        // With the default false, a scheduled subscription check is cancelled;
        // loadMapEuAfterRestart and loadMapPlAfterRestart pass true and keep it.
        if (!skipLicenseRefresh) {
            AppBase.getAppComponent().getSubscriptionDetector().cancelScheduled()
        }
    }

    /**
     * Returns the first OBB directory that lies on a removable volume, with a trailing separator,
     * or null if there is none. Volumes are tried in the order getStorageVolumes returns them.
     */
    fun findObbPathFallback(): String? {
        val obbDirs = LibCore.getAppContext().getObbDirs()
        ExternalStorageUtil.getStorageVolumes().forEach { storageVolume ->
            if (storageVolume.isRemovableStorage) {
                obbDirs.forEach { obbDir ->
                    if (obbDir.path.startsWith(storageVolume.path)) {
                        return obbDir.path + File.separator
                    }
                }
            }
        }
        return null
    }

    /**
     * Same search as findObbPathFallback, but over non-removable volumes, and buildMapUpdates uses
     * it for internal installs.
     */
    fun findExternalObbPath(): String? {
        val obbDirs = LibCore.getAppContext().getObbDirs()
        ExternalStorageUtil.getStorageVolumes().forEach { storageVolume ->
            if (storageVolume.isNonRemovable) {
                obbDirs.forEach { obbDir ->
                    if (obbDir.path.startsWith(storageVolume.path)) {
                        return obbDir.path + File.separator
                    }
                }
            }
        }
        return null
    }

    override fun getRegion(): String {
        val deviceId = licenseManagerWrapper.getDeviceId() as String
        // Takes the text before the first dot, so "pl.eu.abc 12" gives "pl". With no dot, indexOf
        // returns -1 and substring throws.
        return deviceId.substring(0, deviceId.indexOf(".", 0, false))
    }

    override fun getMapPath(): String {
        val deviceId = licenseManagerWrapper.getDeviceId() as String
        val fromIndex = deviceId.indexOf(".", 0, false) + 1
        // Takes the text between the first and second dot: for "pl.eu.abc 12", fromIndex is 3 and
        // the result is "eu". With a single dot the end index is -1 and substring throws.
        return deviceId.substring(fromIndex, deviceId.indexOf(".", fromIndex, false))
    }
}
