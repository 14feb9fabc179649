package unnamed

import android.content.Context
import android.content.Intent
import pl.galnovex.common.activity.navigator.params.OfflineSearchTab
import pl.galnovex.common.placeselection.PlaceSelectionActivity
import pl.galnovex.common.poi.PoiMainActivity

/**
 * A request to open the offline search on one of its tabs. The GPS tab is a Flutter page that
 * takes arguments(); the address and POI tabs are screens started with createIntent().
 */
class SearchRequest(private val target: SearchTarget, private val tab: OfflineSearchTab) {

    fun tab(): OfflineSearchTab = tab

    /** The route invocation of the target (RouteInvocation.toMap) and the tab's query key. */
    fun arguments(): Map<String, Any> {
        val invocation = when (target) {
            is SearchTarget.Address -> RouteInvocation.MapSource
            is SearchTarget.Place -> RouteInvocation.RouteSelection(
                RoutePointItem(target.elements.position, target.elements.placeType, target.elements.isNotEmpty)
            )
        }
        return invocation.toMap() + ("tab" to tab.queryKey)
    }

    fun createIntent(context: Context): Intent {
        val screen = if (tab == OfflineSearchTab.POI) PoiMainActivity::class.java else PlaceSelectionActivity::class.java
        val intent = Intent(context, screen)
        when (target) {
            is SearchTarget.Address -> intent.action = BroadcastActions.Actions.ADDRESS_ACTION
            is SearchTarget.Place -> {
                intent.action = BroadcastActions.Actions.PLACE_ACTION
                intent.putExtra("REQUEST_ITEM_PLACE_DESCRIBE", target.elements)
            }
        }
        return intent
    }
}
