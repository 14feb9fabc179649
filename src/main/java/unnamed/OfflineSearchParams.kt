/*
 * Carries an offline-search request as an invocation source plus a tab, converting it to and from
 * a flat string-keyed map and into an Android Intent for the native screens. The map holds the
 * source's own entries merged with one "tab" entry.
 */
package unnamed

import android.content.Context
import android.content.Intent
import pl.galnovex.common.activity.navigator.params.OfflineSearchTab
import pl.galnovex.common.placeselection.PlaceSelectionActivity
import pl.galnovex.common.poi.PoiMainActivity
import pl.galnovex.common.util.PrefKeys

data class OfflineSearchParams(
    val invocationSource: RouteInvocation,
    val tab: OfflineSearchTab,
) {

    companion object {
        fun fromParams(
            params: Map<String, Any>,
        ): OfflineSearchParams {
            val invocationSource =
                RouteInvocation.fromMap(params
                )
            // Throws if "tab" is absent or not a String.
            val tab = OfflineSearchTab.Companion.fromName(params["tab"] as String)
            return OfflineSearchParams(
                invocationSource = invocationSource,
                tab = tab,
            )
        }
    }

    fun toMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map.putAll(invocationSource.toMap())
        map["tab"] = tab.queryKey
        return map
    }

    fun toIntent(
        context: Context,
    ): Intent {
        // ADDRESS opens place selection and POI opens the POI screen; GPS has no native activity,
        // so asking for its intent throws.
        val intent = when (tab) {
            OfflineSearchTab.ADDRESS -> Intent(
                context,
                PlaceSelectionActivity::class.java,
            )

            OfflineSearchTab.POI -> Intent(
                context,
                PoiMainActivity::class.java,
            )

            OfflineSearchTab.GPS -> {
                throw IllegalArgumentException("This is a Flutter page: $tab. No intent conversion possible.")
            }
        }
        // Map-started searches get the from-map action; every other source, route selection
        // included, gets the from-route action.
        intent.action = when (invocationSource) {
            is RouteInvocation.MapSource -> PrefKeys.IntentActions.placeSelectionFromMapAction
            else -> PrefKeys.IntentActions.placeSelectionFromRouteAction
        }
        // Only a route selection passes its route point along, under the
        // REQUEST_ITEM_PLACE_DESCRIBE extra.
        if (invocationSource is RouteInvocation.RouteSelection) {
            intent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", invocationSource.routePointItem)
        }
        return intent
    }
}
