/*
 * Handles a Flutter "addToDesktop" request on the native thread. It parses a recent-location id,
 * asks the plugin's wrapper for that location's road point info, and, when info exists, builds and
 * shows a notification at its decimal coordinates under the given name. It then reports the use,
 * with the country code and coordinates, to analytics.
 */
package unnamed

import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.jni.SegmentRoadPointInfo

/**
 * Handles adding a place to the desktop/home screen
 */
class AddToDesktopTask(
    private val call: Map<String, Any>,
    private val plugin: OnlineSearchPlugin
) : AbstractNativeTask() {

    override fun runInNativeThread() {
        // The id comes over the channel as a decimal string; a non-numeric or missing value fails
        // here before any lookup.
        val recentLocationId = (call["id"] as String).toLong()
        val name = call["name"] as String

        val info: SegmentRoadPointInfo? = plugin.autoMapaWrapper.getSegmentRoadPointInfoForRecentLocation(recentLocationId)

        // A null lookup result means no notification and no analytics event.
        if (info != null) {
            val appContext = LibCore.getAppContext()
            val notification = NotificationHelper.buildNotification(
                appContext,
                info.latitudeDec,
                info.longtitudeDec,
                name
            )

            NotificationHelper.show(appContext, name, R.drawable.app_icon, notification)
            AppBase.getAppComponent().analyticsWrapper.onUseFromSearch(
                info.countryCode,
                info.longtitudeDec,
                info.latitudeDec
            )
        }
    }
}
