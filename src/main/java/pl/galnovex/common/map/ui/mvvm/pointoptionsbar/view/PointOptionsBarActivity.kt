/*
 * An abstract map activity that turns the events of a PointOptionsBarViewModel into UI actions.
 * initViewObservers calls super first, then subscribes eight observers, each tied to this
 * activity's lifecycle. Each observer sends its value to one destination: componentFactory
 * screens, the navigation point repository, an EventBus2 post, or a ContextMenuDialog launch. The
 * three lateinit fields are not injected here, so a subclass must assign them before an observer
 * that uses them fires.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.view

import android.content.Intent
import androidx.activity.viewModels
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams
import pl.galnovex.common.jni.StringValue
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.map.ui.dialog.ContextMenuDialog
import pl.galnovex.common.map.ui.mvvm.main.view.MapMVVMActivity
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.PointOptionsBarViewModel
import unnamed.AllowTrackingAction
import unnamed.CancelPointOptionsBarUseCase
import pl.galnovex.common.map.ui.dialog.strategy.ContextMenuFactory
import unnamed.EventBus2
import unnamed.MapActivityEvent
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository

/**
 * Base activity that reacts to point options bar events published by the view model.
 */
abstract class PointOptionsBarActivity : MapMVVMActivity() {

    lateinit var allowTrackingAction: AllowTrackingAction
    /**
     * Both must be assigned before the confirm, dismiss or context-menu events arrive, otherwise
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var navigationPointRepository: NavigationPointRepository
    lateinit var cancelPointOptionsBarUseCase: CancelPointOptionsBarUseCase
    /**
     * Lazily created, scoped to this activity, and first touched when the observers are
     * registered.
     */
    val barcodeViewModel: PointOptionsBarViewModel by viewModels()

    /**
     * Calling super first registers the base class observers before the point options bar ones.
     */
    override fun initViewObservers() {
        super.initViewObservers()

        observeFavoriteDialogParams()
        observeBackgroundFlag()
        observeSelectedPointName()
        observeRouteRequest()
        observeFavoriteSave()
        observeConfirmFlag()
        observeContextMenuRequest()
        observeSynchronizingFlag()
    }

    fun observeFavoriteDialogParams() {
        // A null value means there is no existing favorite, so the add screen opens instead of the
        // edit screen.
        barcodeViewModel.favoriteDialogParams.observe(this) { params ->
            if (params != null) {
                componentFactory.showEditFavoriteWithFavoriteDialogParams(params)
            } else {
                componentFactory.showAddNavigationPointToFavorites()
            }
        }
    }

    fun observeSelectedPointName() {
        barcodeViewModel.favoriteName.observe(this) { name ->
            componentFactory.showTitle(name)
        }
    }

    fun observeRouteRequest() {
        // A null pair passes null for both place arguments, with all three flags always false.
        barcodeViewModel.voiceQuery.observe(this) { pair ->
            componentFactory.openPlaces(pair?.first, pair?.second, false, false, false)
        }
    }

    fun observeSynchronizingFlag() {
        // Only a true value posts, and the cast means any subclass must itself be a MapActivity or
        // the post throws ClassCastException.
        barcodeViewModel.infoRefreshed.observe(this, { sync ->
            if (sync) {
                EventBus2.instance.post(MapActivityEvent(this as MapActivity))
            }
        })
    }

    fun observeContextMenuRequest() {
        barcodeViewModel.actionKey.observe(this) { silentAction ->
            if (silentAction != null) {
                showContextMenu(silentAction)
            }
        }
    }

    fun observeFavoriteSave() {
        barcodeViewModel.favoriteSave.observe(this) { dialogParams ->
            saveFavorite(dialogParams)
        }
    }

    fun observeBackgroundFlag() {
        // The emitted value is ignored, so every emission opens the search screen.
        barcodeViewModel.recentLocation.observe(this) {
            componentFactory.openSearchFromMap()
        }
    }

    fun observeConfirmFlag() {
        // flag == true treats a null Boolean like false, so null and false both hide the
        // navigation point.
        barcodeViewModel.dismissed.observe(this) { flag ->
            if (flag == true) {
                confirmSelection()
            } else {
                dismissPointOptions()
            }
        }
    }

    fun isPhoneStatePromptAllowed(): Boolean {
        return zebraBroadcastReceiver.isEnabled()
    }

    /**
     * placeName may be null, and it is wrapped in StringValue either way. The bar is cancelled
     * right after startActivity, which only queues the dialog, so the bar closes as the menu
     * opens.
     */
    fun showContextMenu(silentActionName: String) {
        val intent = Intent(this, ContextMenuDialog::class.java)
        intent.putExtra("CONTEXT_MENU_STRATEGY",
            ContextMenuFactory.MAP_DEFAULT.toString())
        intent.putExtra("FAVORITE_NAME", StringValue(
            barcodeViewModel.placeName.value))

        intent.putExtra(
            "SEGMENT_INFO",
            barcodeViewModel.segmentInfo
        )
        intent.putExtra(
            "ROUTE_POINTS_DISTANCE_DATA",
            barcodeViewModel.routeDistances
        )
        intent.putExtra("silentAction", silentActionName)
        intent.putExtra("CONTEXT_MENU_DEBUG_ID", "PointOptionsBarActivity")
        startActivity(intent)

        cancelPointOptionsBarUseCase.execute()
    }

    fun dismissPointOptions() {
        navigationPointRepository.hideNavigationPoint()
    }

    fun confirmSelection() {
        navigationPointRepository.showNavigationPointAsBalloon()
    }

    /**
     * Follows the same null rule as the favorite dialog: non-null params open the menu with that
     * favorite, and null opens the plain menu.
     */
    fun saveFavorite(favoriteDialogParams: FavoriteDialogParams?) {
        if (favoriteDialogParams != null) {
            componentFactory.showPointOptionsBarMenuWithFavorite(favoriteDialogParams)
        } else {
            componentFactory.openPointOptionsBarMenu()
        }
    }
}
