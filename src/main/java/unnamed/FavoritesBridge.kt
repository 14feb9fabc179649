/*
 * Connects a Flutter method channel to the native favorites store (AmFavorites) and to the app's
 * map, dialog and navigation helpers. setupChannel routes each incoming call by name to a handler.
 * Store handlers run their work through NativeTaskRunner.runDirtyTask and then post the outcome to
 * the main handler, either to answer the call or to send favoritesUpdated so Flutter reloads.
 * Navigation and desktop-shortcut handlers post tasks on EventBus2 instead. The only shared state
 * is the channel reference, so attachToMessenger must run first; until then notifyFavoritesUpdated
 * sends nothing.
 */
package unnamed

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.flutter.methodchannel.favorites.data.FavoriteDialogParams
import pl.galnovex.common.jni.AmFavorites
import pl.galnovex.common.jni.GeoPoint
import pl.galnovex.common.jni.StringValue

/**
 * Handles the favorites MethodChannel calls from Flutter:
 *   getFavoriteWithId, getFavorites, addFavoriteLocation, deleteFavorite,
 *   addFavoritesCollection, editFavoritesCollection, deleteFavoritesCollection,
 *   toggleFavoritesCollectionVisibility, favoriteSelected/addRecentToFavorites,
 *   favoriteWithTypeExists, addToDesktopFavourite, navigateToFavorite, showFavorite
 * and notifies Flutter through notifyFavoritesUpdated().
 */
class FavoritesBridge(private val config: FavoritesChannelConfig) {

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------
    private var methodChannel: MethodChannel? = null

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------
    fun attachToMessenger(messenger: BinaryMessenger) {
        // Each call builds a new channel and replaces the stored reference, so later notifications
        // go out on the most recently attached messenger.
        setupChannel(messenger)
    }

    private fun setupChannel(messenger: BinaryMessenger) {
        // The channel name has to match the one the Dart side opens, or no calls arrive in either
        // direction.
        methodChannel = MethodChannel(messenger, "pl.galnovex.common.flutter/favorites").apply {
            // The casts below throw if Dart sends another argument type. Names not listed fall
            // through the when without any reply. Handlers that take no result argument never
            // answer their call.
            setMethodCallHandler { call, result ->
                when (call.method) {
                    "getFavoriteWithId" -> getFavoriteWithId(call.arguments as Number, result)
                    "getFavorites" -> getFavorites(result)
                    "addFavoriteLocation" -> addFavoriteLocation(call.arguments as Map<String, Any>, result)
                    "deleteFavorite" -> deleteFavorite(call.arguments as Map<String, Any>, result)
                    "addFavoritesCollection" -> addFavoritesCollection(call.arguments as Map<String, Any>, result)
                    "toggleFavoritesCollectionVisibility" -> toggleVisibility(call.arguments as Map<String, Any>)
                    "deleteFavoritesCollection" -> deleteFavoritesCollection(call.arguments as Map<String, Any>)
                    "navigateToFavorite" -> navigateToFavorite(call.arguments as Map<String, Any>)
                    "showFavorite" -> showFavorite(call.arguments as Map<String, Any>)
                    "favoriteWithTypeExists" -> checkFavoriteTypeExists(call.arguments as Map<String, Any>, result)
                    "editFavoritesCollection" -> editCollectionAsync(call.arguments as Map<String, Any>)
                    "addRecentToFavorites" -> addRecentToFavorites(call.arguments as Map<String, Any>)
                    "favoriteSelected" -> selectFavorite(call.arguments as Map<String, Any>, result)
                    "addToDesktopFavourite" -> addToDesktopFavorite(call.arguments as Map<String, Any>)
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Refresh
    // -------------------------------------------------------------------------

    /**
     * Invokes `favoritesUpdated` on the MethodChannel to notify Flutter.
     */
    fun notifyFavoritesUpdated() {
        // The safe call makes this a no-op before attach. Every caller in this class posts to the
        // main handler first, because platform channels must be used on the main thread.
        methodChannel?.invokeMethod("favoritesUpdated", null)
    }

    // -------------------------------------------------------------------------
    // Handlers
    // -------------------------------------------------------------------------

    private fun getFavoriteWithId(arguments: Number, result: MethodChannel.Result) {
        // Captured up front so the callback, which runs off the main thread, can post the reply
        // back to it.
        val uiHandler = LibCore.instance.mainHandler
        // The codec sends a Dart int as Integer or Long depending on its size, so it is read as
        // Number and widened.
        val id = arguments.toLong()
        // Whatever JSON string the native call returns is passed to Flutter unchanged.
        NativeTaskRunner.instance.runDirtyTask(
            job = { AmFavorites.getFavoriteWithIdJSON(id) },
            onJobFinished = { jsonStr ->
                uiHandler.post { result.success(jsonStr) }
            },
            desc = "Favorites.getFavoriteWithId"
        )
    }


    /**
     * Same flow as getFavoriteWithId, with no argument; Flutter receives the JSON for the whole
     * favorites list.
     */
    private fun getFavorites(result: MethodChannel.Result) {
        val uiHandler = LibCore.instance.mainHandler
        NativeTaskRunner.instance.runDirtyTask(
            job = { AmFavorites.getFavoritesJSON() },
            onJobFinished = { jsonStr ->
                uiHandler.post { result.success(jsonStr) }
            },
            desc = "Favorites.getFavorites"
        )

    }


    /**
     * One call both adds and edits. It replies at once, and Flutter learns the outcome only
     * through the favoritesUpdated refresh.
     */
    private fun addFavoriteLocation(message: Map<String, Any>, result: MethodChannel.Result) {
        val uiHandler = LibCore.instance.mainHandler

        // Arguments are parsed inside the job, so a missing key or wrong type throws on the
        // runner's thread rather than in the channel handler.
        NativeTaskRunner.instance.runDirtyTask(
            job = {
                val name = message["name"] as String
                val nameValue = StringValue(name)
                val description = message["description"] as String
                val descriptionValue = StringValue(description)
                val withStar = message["withStar"] as Boolean

                val ptGeo = message["ptGeo"] as Map<String, Double>
                val lat = ptGeo["latitude"] as Double
                val lon = ptGeo["longitude"] as Double
                val index = message["index"] as Int
                val type = message["type"] as Int
                val from = message["addedFrom"] as Int
                val osmId = (message["id"] as Number).toLong()
                val collectionId = (message["collectionId"] as Number).toLong()

                if (index < 0 && osmId < 0) {
                    // Taken only when both index and id are negative. For example, index -1 and id
                    // -1 add a new point at the given latitude and longitude, while index 0 or id
                    // 42 goes to the update branch.
                    AmFavorites.addGeoPointToFavorites(nameValue, descriptionValue, withStar, lat, lon, type, from, collectionId)
                } else {
                    // The update keys on the id and does not pass the coordinates, index or
                    // addedFrom.
                    val success = AmFavorites.updateFavorite(osmId, nameValue, descriptionValue, withStar, type, collectionId)
                    if (!success) {
                        // A false return from the native update makes the whole job report failure
                        // to onJobFinished.
                        return@runDirtyTask false
                    }
                }
                true
            },
            onJobFinished = { success ->
                uiHandler.post {
                    // On failure a toast is shown; the message is two resource strings joined by
                    // ": ".
                    if (!success) {
                        errorLogger?.error("addFavoriteLocation failed")
                        val msg = AppBase.getStringByResId(R.string.s_m_favorites) + ": " + AppBase.getStringByResId(R.string.s_error)
                        ToastThrottle.getInstance().show(AppBase.getAppCtx(), msg, false)
                    }
                    // Runs whether or not the job succeeded, so Flutter re-reads the stored state
                    // in both cases.
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.addFavoriteLocation"
        )

        // Sent before the background job has run, so Dart's await only confirms that the request
        // was queued.
        result.success(null)

    }

    /**
     * Replies at once and refreshes Flutter after the native removal finishes.
     */
    private fun deleteFavorite(message: Map<String, Any>, result: MethodChannel.Result) {
        val uiHandler = LibCore.instance.mainHandler

        NativeTaskRunner.instance.runDirtyTask(
            job = { AmFavorites.removeFavoriteLocationWithId( (message["id"] as Number).toLong()) },
            onJobFinished = {
                uiHandler.post {
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.deleteFavorite"
        )

        // Sent immediately, without waiting for the removal to finish.
        result.success(null)

    }

    /**
     * The same native call also serves editing, with the collection id passed through unchanged.
     */
    private fun addFavoritesCollection(message: Map<String, Any>, result: MethodChannel.Result) {
        val uiHandler = LibCore.instance.mainHandler

        // toString() on a missing collectionName gives the text "null". The reply carries the
        // native return value and is sent from onJobFinished itself; only the refresh is posted to
        // uiHandler.
        NativeTaskRunner.instance.runDirtyTask(
            job = {
                val collectionName = message["collectionName"].toString()
                val collectionId = (message["collectionId"] as Number).toLong()
                val colorSet = message["collectionColorSet"] as Int
                val collectionNameStr = StringValue(collectionName)
                AmFavorites.addEditFavoritesCollection(collectionNameStr, collectionId, colorSet)
            },
            onJobFinished = { newCollectionId ->
                result.success(newCollectionId)
                uiHandler.post {
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.addFavoritesCollection"
        )

    }

    /**
     * No reply is sent; Flutter sees the change only through the refresh.
     */
    private fun deleteFavoritesCollection(message: Map<String, Any>) {
        val uiHandler = LibCore.instance.mainHandler

        NativeTaskRunner.instance.runDirtyTask(
            job = {
                val collectionId = (message["collectionId"] as Number).toLong()
                AmFavorites.deleteFavoritesCollection(collectionId)
            },
            onJobFinished = {
                uiHandler.post {
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.deleteFavoritesCollection"
        )

    }

    /**
     * Uses the same native add/edit call as addFavoritesCollection, but discards the returned id
     * and never replies.
     */
    private fun editCollectionAsync(message: Map<String, Any>) {
        val uiHandler = LibCore.instance.mainHandler

        NativeTaskRunner.instance.runDirtyTask(
            job = {
                val collectionName = message["collectionName"].toString()
                val collectionId = (message["collectionId"] as Number).toLong()
                val colorSet = message["collectionColorSet"] as Int
                val collectionNameStr = StringValue(collectionName)
                AmFavorites.addEditFavoritesCollection(collectionNameStr, collectionId, colorSet)
            },
            onJobFinished = { collectionId ->
                uiHandler.post {
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.editFavoritesCollection"
        )

    }

    private fun checkFavoriteTypeExists(message: Map<String, Any>, result: MethodChannel.Result) {
        val uiHandler = LibCore.instance.mainHandler

        // Cast outside the job, so a wrong type throws in the channel handler before any work is
        // queued.
        val favTypeId = message["type"] as Int

        NativeTaskRunner.instance.runDirtyTask(
            job = {
                AmFavorites.favoriteWithTypeExists(favTypeId)
            },
            onJobFinished = { exists ->
                uiHandler.post {
                    // The native Boolean is posted back on the main thread as the answer.
                    result.success(exists)
                }
            },
            desc = "Favorites.favoriteWithTypeExists"
        )

    }

    /**
     * Only the collection id is sent; the native side decides the new visibility, and Flutter
     * reloads afterwards.
     */
    private fun toggleVisibility(message: Map<String, Any>) {
        val uiHandler = LibCore.instance.mainHandler

        NativeTaskRunner.instance.runDirtyTask(
            job = {
                val collectionId = (message["collectionId"] as Number).toLong()
                AmFavorites.toggleFavoritesCollectionVisibility(collectionId)
            },
            onJobFinished = {
                uiHandler.post {
                    notifyFavoritesUpdated()
                }
            },
            desc = "Favorites.toggleCollectionVisibility"
        )

    }

    /**
     * RouteInvocation.fromMap picks the path. A route selection answers only once navigation
     * reaches its callback; any other caller gets the show-on-map and add dialog flow and an
     * immediate true.
     */
    private fun selectFavorite(favorite: Map<String, Any>, result: MethodChannel.Result) {
        val caller = RouteInvocation.fromMap(favorite)
        // Read before branching and used only by the route branch, yet a missing id still throws
        // for both branches.
        val osmId = (favorite["id"] as Number).toLong()

        when (caller) {
            is RouteInvocation.RouteSelection -> {
                // Passed to navigateToRoute as onPause, so the reply waits until the data-access
                // check invokes the action factory.
                val onReady = { result.success(true) }

                navigateToRoute(caller.routePointItem, osmId, onReady)
            }

            else -> {
                // A missing searchTerm becomes the text "null" here.
                saveSearchFavorite(
                    FavoriteDialogParams.fromMap(favorite),
                    favorite["searchTerm"].toString()
                )
                result.success(true)
            }
        }
    }

    private fun addRecentToFavorites(message: Map<String, Any>) {
    }

    /**
     * Passes no route point, so the factory returns null and the callback only opens the favorite
     * dialog.
     */
    private fun navigateToFavorite(message: Map<String, Any>) {
        val parsed = FavoriteDialogParams.fromMap(message)

        navigateToRoute(null, parsed.id) { showFavoriteDialogNative(parsed) }

    }

    /**
     * Same flow as the non-route branch of selectFavorite, but the call gets no reply.
     */
    private fun showFavorite(message: Map<String, Any>) {
        val parsed = FavoriteDialogParams.fromMap(message)
        val searchTerm = message["searchTerm"].toString()
        saveSearchFavorite(parsed, searchTerm)
    }

    private fun addToDesktopFavorite(message: Map<String, Any>) {
        val fav = FavoriteDialogParams.fromMap(message)

        // The lookup and the notification run inside runInNativeThread of a task posted on
        // EventBus2, not on the channel thread.
        EventBus2.instance.post(object : AbstractNativeTask() {
            override fun runInNativeThread() {
                // If no road point is found for the favorite id, the task stops here with no
                // notification and no analytics event.
                val point = config.autoMapaWrapper.getSegmentRoadPointInfoForFavorite(fav.id) ?: return
                val name = fav.name
                val icon = R.drawable.app_icon
                // The intent is built from the road point's coordinates rather than those sent
                // from Flutter.
                val intent = NotificationHelper.buildIntent(
                    LibCore.getAppContext(),
                    point.latitudeDec, point.longtitudeDec,
                    name
                )
                NotificationHelper.show(LibCore.getAppContext(), name, icon, intent)
                // Reported with the country code of the looked-up point.
                AppBase.getAppComponent().analytics.onUseFromFavourites(point.countryCode)
            }
        })

    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun saveSearchFavorite(params: FavoriteDialogParams, searchTerm: String) {
        // Steps run in this order: show the favorite on the map, open the add dialog at the sent
        // coordinates, then poll the map view repository.
        FavoriteActions.showFavoriteOnMap(params.id)
        val point = GeoPoint(params.latitude, params.longitude)
        AppBase.getAppComponent().pointShownFromFavoritesUseCase.showAddFavoriteDialog(params.name, searchTerm, point, params)
        config.mapViewRepository.triggerPoll()
    }

    /**
     * Wraps the work in a RouteActionFactory and posts a DataAccessCheckTask for osmId; the
     * factory runs onPause before it returns an action.
     */
    private fun navigateToRoute(
        selectedPoint: RoutePointItem?,
        osmId: Long,
        onPause: () -> Unit
    ) {
        // The first two factory arguments are ignored; the third is the point id given to
        // FavoriteTask.
        val callback = RouteActionFactory { _, _, pointId ->
            onPause()
            if (selectedPoint != null) {
                // Returned only when a route point was selected; otherwise the factory yields
                // null, so onPause is the only effect.
                FavoriteTask(selectedPoint, pointId)
            } else {
                null
            }
        }

        val checker = AlertDialogController(callback, null)
        // Called before the task is posted, so the controller is already configured when the check
        // uses it.
        checker.disableNotifications()

        EventBus2.instance.post(DataAccessCheckTask(checker, osmId))

    }

    private fun showFavoriteDialogNative(params: FavoriteDialogParams) {
        // Runs before the route point task is posted and before the map view is polled.
        config.routeShownUseCase.execute()
        // Throws if the stored reference returns null, and the cast requires an Activity.
        val ctx = config.activity.get()!! as Activity
        EventBus2.instance.post(RoutePointTask(ctx, null, params.id))
        config.mapViewRepository.triggerPoll()
    }

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------
    companion object {
        private val errorLogger: TaggedLogger? = null
    }
}
