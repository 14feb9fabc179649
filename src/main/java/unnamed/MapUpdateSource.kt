/*
 * Backs a Presenter2 with values read from app settings, the license region, telephony, the
 * network wrapper and SharedPreferences, and writes version strings and flags back through the
 * same preference store. Four preference keys are shared state. onStart clears the flag read by
 * isEnabled, and onPause sets the flag read by hasAnimationProblem. showMessage and setTitle store
 * the versions that getSubtitle and getDescription return. refresh and onStop each pick a storage
 * volume and build the same Maps path on it: refresh creates it and activates a map there, while
 * onStop wipes and recreates it.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.io.File
import pl.galnovex.common.AppBase
import pl.galnovex.common.configuration.model.MapItem
import pl.galnovex.common.util.ExternalStorageUtil
import pl.galnovex.common.util.PrefKeys
import pl.galnovex.common.util.lambda.Consumer

class MapUpdateSource(
        private val playNetworkWrapper: PlayNetworkWrapper,
        private val sharedPrefSynchronizedWrapper: PreferenceStore4,
        private val resourceProvider: ResourceAccessor,
        private val installedMapWrapper: MapUpdateRepository,
        private val dialogsRepository: DateSelectionListener,
        private val downloadUtilWrapper: DownloadUtilWrapper
) : Presenter2 {

    /**
     * Appends the platform separator so callers get a directory-style path, e.g. root /x gives
     * /x/; returns null when no maps root is set.
     */
    override fun getTitle(): String? {
        val mapsRootFile = AppSettings2.getMapsRootFile()
        return if (mapsRootFile != null) {
            mapsRootFile.toString() + File.separator
        } else {
            null
        }
    }

    override fun getSubtitle(): String {
        return sharedPrefSynchronizedWrapper.defaultPreferences.getString(MAP_VERSION_FOR_UPDATE_EU, "")!!
    }

    override fun getDescription(): String {
        // Empty until setTitle stores a PL version.
        return sharedPrefSynchronizedWrapper.defaultPreferences.getString(MAP_VERSION_FOR_UPDATE_PL, "")!!
    }

    override fun getIconName(): String {
        return AppSettings2.getMapTypeAtMapLoading()
    }

    /**
     * True only when the license region code equals EU, ignoring case.
     */
    override fun isSelected(): Boolean {
        return "EU".equals(LicenseManager.getRegionCode(), ignoreCase = true)
    }

    override fun isEnabled(): Boolean {
        // Defaults to true until onStart has written false.
        return sharedPrefSynchronizedWrapper.defaultPreferences.getBoolean(SHOW_AIR_UPDATE_PLACE_DIALOG, true)
    }

    override fun getController(): DateSelectionListener {
        return dialogsRepository
    }

    override fun getLocation(): MapUpdateRepository {
        return installedMapWrapper
    }

    override fun getModel(): ResourceAccessor {
        return resourceProvider
    }

    override fun getRoute(): DownloadUtilWrapper {
        return downloadUtilWrapper
    }

    /**
     * True whenever the SIM state is anything other than absent, including locked or unknown
     * states.
     */
    override fun isLoading(): Boolean {
        return (AppBase.getAppCtx().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .simState != TelephonyManager.SIM_STATE_ABSENT
    }

    override fun isReady(): Boolean {
        return playNetworkWrapper.isReady()
    }

    override fun hasAnimationProblem(): Boolean {
        // Stays false until onPause records true; nothing in this class resets it.
        return sharedPrefSynchronizedWrapper.defaultPreferences.getBoolean(FLUTTER_ANIM_PROBLEM, false)
    }

    override fun isVisible(): Boolean {
        return AppBase.isOnlineVersion()
    }

    override fun observeVisibility(callback: Consumer<Boolean?>) {
        AppBase.isOnlineVersionAsync(callback)
    }

    override fun refresh() {
        // Takes the first removable volume. The !! throws if no volume list is returned, and when
        // there is no removable volume the method does nothing.
        val secondaryExternalFirstStorageVolume = ExternalStorageUtil.getStorageVolumes()!!.find { it.isRemovableStorage }
        secondaryExternalFirstStorageVolume?.let {
            val mapDirectoryPath = buildMapPath(it)
            with(File(mapDirectoryPath)) {
                mkdirs()
            }
            // Activates a map named Europe in a subfolder of the new directory, e.g.
            // SD/cfg/Maps/Europe for label SD and config value cfg, passing false as the second
            // argument.
            MapItemCache.activateMap(MapItem(
                    "Europe",
                    "$mapDirectoryPath/Europe"
            ), false)
        }
    }

    override fun showMessage(version: String) {
        // Writes the EU version that getSubtitle returns.
        sharedPrefSynchronizedWrapper.putValue(MAP_VERSION_FOR_UPDATE_EU, version)
    }

    override fun setTitle(version: String) {
        sharedPrefSynchronizedWrapper.putValue(MAP_VERSION_FOR_UPDATE_PL, version)
    }

    override fun onStart() {
        sharedPrefSynchronizedWrapper.putValue(SHOW_AIR_UPDATE_PLACE_DIALOG, false)
    }

    override fun onStop() {
        // Uses the first non-removable volume, not the removable one that refresh chooses.
        val secondaryExternalFirstStorageVolume = ExternalStorageUtil.getStorageVolumes()!!.find { it.isNonRemovable }
        secondaryExternalFirstStorageVolume?.let {
            val mapDirectoryPath = buildMapPath(it)
            val mapDirectory = File(mapDirectoryPath)
            // Deleting before mkdirs leaves an empty Maps directory and discards any map files
            // stored in it.
            mapDirectory.deleteRecursively()
            with(mapDirectory) {
                mkdirs()
            }
        }
    }

    /**
     * Shared by refresh and onStop so that both work on the same directory: the volume label, then
     * the static config value, then Maps.
     */
    private fun buildMapPath(volume: StorageVolume) = "${volume.label}/${PrefKeys.StaticConfig.defaultConfigValue}/Maps"

    override fun onPause() {
        sharedPrefSynchronizedWrapper.putValue(FLUTTER_ANIM_PROBLEM, true)
    }

    companion object {
        private const val FLUTTER_ANIM_PROBLEM = "FLUTTER_ANIM_PROBLEM"
        private const val SHOW_AIR_UPDATE_PLACE_DIALOG = "SHOW_AIR_UPDATE_PLACE_DIALOG"
        private const val MAP_VERSION_FOR_UPDATE_PL = "MAP_VERSION_FOR_UPDATE_PL"
        private const val MAP_VERSION_FOR_UPDATE_EU = "MAP_VERSION_FOR_UPDATE_EU"
    }
}
