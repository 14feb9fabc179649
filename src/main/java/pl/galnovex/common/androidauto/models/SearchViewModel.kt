/*
 * Holds the state behind an Android Auto search screen that lists recent locations, favorites or
 * online place results, and switches among these modes as the search term changes. start stores
 * the screen callbacks and repository, then asks the native executor for segment road point info.
 * When that info arrives on the main loop, the model either reruns the initial online search or
 * loads the data for the current mode. Each load finishes asynchronously through a listener or an
 * Rx subscription, fills a list field, clears isLoading and calls invalidate so the screen
 * rebuilds from getItem and getResultCount. start must run before anything else, because
 * invalidate, closeView and searchRepository are lateinit and throw if read earlier.
 */
package pl.galnovex.common.androidauto.models

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.favorites.FavoriteLocation
import pl.galnovex.common.jni.places.GetPlacesResult
import pl.galnovex.common.jni.places.VoiceCommandType
import pl.galnovex.common.jni.recentlocations.RecentLocation
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint
import pl.galnovex.common.map.task.NativeTaskExecutor
import pl.galnovex.common.map.task.route.RouteCalculateTask
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task.GetSegmentRoadPointInfoTask
import unnamed.ProviderRegistry
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable
import androidx.car.app.CarToast
import unnamed.EmptySearchItem
import unnamed.FavoriteSearchItem
import unnamed.FavoritesRequest
import unnamed.Logger4
import io.reactivex.Observable
import unnamed.VoiceSearchItem
import unnamed.RecentLocationSearch
import unnamed.RecentLocationsSubscriber
import unnamed.RoadPointAddedAware
import unnamed.PointOptionsScreenResult
import unnamed.NormalizedLocation
import unnamed.MenuAction
import unnamed.RecentLocationsListener
import unnamed.SearchRepository

/**
 * initialSearchMode is kept apart from currentMode so that onSearchTermChanged can still tell how
 * the screen was opened after the mode has changed.
 */
class SearchViewModel(val carContext: CarContext, private val initialSearchMode: SearchMode) : RecentLocationsListener, RoadPointAddedAware {

    /**
     * The mode chooses which list getItem and getResultCount read. None gives an empty row and a
     * count of zero.
     */
    enum class SearchMode {
        RecentLocations,
        OnLineSearch,
        Favorites,
        None,
    }

    enum class ListItemClickOperation {
        NavigateTo,
        AddAsStart,
        AddAsEnd,
        AddToRoute,
    }

    lateinit var searchRepository: SearchRepository
        private set
    /**
     * This stays null until the native task replies, and online searches issued before then send
     * 0.0 for both coordinates.
     */
    var roadPointInfo: SegmentRoadPointInfo? = null
    lateinit var invalidate: () -> Unit
        private set
    var isSearchActive = false
        private set
    private lateinit var closeView: () -> Unit
    /**
     * Together with initialSearchMode, this decides whether typing while recent locations are
     * shown switches to online search.
     */
    private var forceOnline = false
    private var voiceSearch = false

    /**
     * This is the term the screen was opened with, or the filtered voice text. searchData is the
     * last term passed to onSearchTermChanged.
     */
    var searchTerm = NormalizedLocation()
        private set

    private var favorites: ArrayList<FavoriteLocation> = ArrayList<FavoriteLocation>()

    private var recentLocations = ArrayList<RecentLocation>()

    /**
     * It starts true so the first template shows loading until the first load callback clears it.
     */
    var isLoading = true

    /**
     * Read once by the search screen's next template, which then lowers it.
     */
    var isClearTextPending = false

    var searchData = NormalizedLocation()
        private set
    var currentMode = initialSearchMode
        private set
    /**
     * It starts empty, so the online result count is 0 until a search returns.
     */
    var onlineResult =
            GetPlacesResult()

    fun isOnlineSearch(): Boolean {
        return currentMode == SearchMode.OnLineSearch
    }

    fun hasFavoritesMode(): Boolean {
        return currentMode == SearchMode.Favorites;
    }

    val compositeDisposable = CompositeDisposable()
    private val resultCountSubject = BehaviorSubject.createDefault(0)
    val resultCountObservable: Observable<Int>
        get() = resultCountSubject

    /**
     * This only stores the arguments and starts the segment info lookup. No list is loaded until
     * that lookup answers.
     */
    fun start(
        invFunction: () -> Unit,
        closeViewFunction: () -> Unit,
        forceOnline: Boolean,
        searchRepository: SearchRepository,
        initialSerchTerm: NormalizedLocation,
        voiceSearch: Boolean
    ) {
        this.invalidate = invFunction
        this.closeView = closeViewFunction
        this.searchRepository = searchRepository
        this.searchTerm = initialSerchTerm
        this.voiceSearch = voiceSearch
        this.forceOnline = forceOnline
        resolveSegmentInfo()

    }

    /**
     * The callback runs wherever the executor delivers it, so onGotSegmentRoadPointInfo moves the
     * work onto the main loop.
     */
    private fun resolveSegmentInfo() {
        val task =
            GetSegmentRoadPointInfoTask { info ->
                onGotSegmentRoadPointInfo(info)
            }
        NativeTaskExecutor.getInstance().submit(task)
    }

    private fun onGotSegmentRoadPointInfo(info: SegmentRoadPointInfo) {
        GpsStateAwareApplication.mainloopHandler.post {
            roadPointInfo = info
            // A search reruns only when the model is in online mode with a non-empty initial term,
            // for example a voice query. Every other case loads the current mode's list.
            if(currentMode == SearchMode.OnLineSearch && searchTerm.term != "") {
                onSearchTermChanged(searchTerm)
            } else {
                reloadCurrentMode()
            }

        }
    }

    fun showRecentLocations() {
        RecentLocationsSubscriber(this).withEvent()
    }

    /**
     * Online mode with no term falls back to showing recent locations. None loads nothing.
     */
    private fun reloadCurrentMode() {
        when (currentMode) {
            SearchMode.RecentLocations,
            SearchMode.OnLineSearch -> showRecentLocations()
            else -> {}
        }
        if (currentMode == SearchMode.Favorites) loadFavorites("")
    }

    /**
     * The text filters the favorites, and the result comes back through onFavoritesLoaded.
     */
    private fun loadFavorites(text: String) {
        isLoading = true
        val fr = FavoritesRequest(text)
        NativeTaskExecutor.getInstance().submitWithListener(fr) { lod ->
            onFavoritesLoaded(lod)
        }
    }

    private fun processOnlineResults(result: GetPlacesResult) {
        LOG?.debug("processOnlineResults: '" + result.filteredSearchText + "', res=" + result.results.size + ", vc=" + result.voiceCommand + " ");
        this.onlineResult = result
        // Voice shortcut: exactly one result that can handle the action is acted on at once. A
        // voiceCommand of 1 opens point options for it, and any other value closes this view and
        // navigates. The early return leaves isLoading as it was.
        if (this.voiceSearch && result.results.size == 1) {
            val a = getItem(0)
            if (a.canHandle()) {
                // voice command 1 shows the point, any other value navigates to it
                val type = if (result.voiceCommand == 1) VoiceCommandType.SHOW else VoiceCommandType.NAVIGATE

                if(type == VoiceCommandType.SHOW) {
                    a.attach(this, searchRepository)
                    selectItem(a)
                } else if(type == VoiceCommandType.NAVIGATE) {
                    closeView.invoke()
                    a.onSelect(this, ListItemClickOperation.NavigateTo)
                }
                return
            }
        }

        // Otherwise a voice search opens a new online search screen seeded with the filtered text.
        // It passes true for forceOnline and false for voiceSearch, so that screen does not repeat
        // the voice handling.
        if (this.voiceSearch) {

            val newSearchQuery = NormalizedLocation(result.filteredSearchText, "", "")

            searchTerm = newSearchQuery

            AutoMapaCarAppService.showSearchScreen(
                carContext,
                searchRepository,
                SearchViewModel.SearchMode.OnLineSearch,
                true,
                newSearchQuery,
                false,
                this
            )
        }

        this.isLoading = false
        invalidate.invoke()
    }

    private fun onFavoritesLoaded(lod: FavoritesRequest?) {
        isLoading = false
        // lod must not be null, because the !! throws. The favorites list is replaced with a fresh
        // copy, not appended to.
        val locations = lod!!.getFavorites()

        favorites = ArrayList<FavoriteLocation>()
        for (location in locations)
            favorites.add(location)

        invalidate.invoke()
    }

    fun setSearchActive(searchActive: Boolean) {
        isSearchActive = searchActive
    }

    /**
     * i must be below getResultCount for the current mode, or the list access throws. Each call
     * builds a new MenuAction from the stored record.
     */
    fun getItem(i: Int): MenuAction {
        return when (currentMode) {
            SearchMode.OnLineSearch -> VoiceSearchItem(i, currentMode,
                            onlineResult.results[i].firstLine(),
                            onlineResult.results[i].secondLine(),
                            onlineResult.results[i].searchData.shouldQueryForMore(),
                            onlineResult.results[i].searchData)

            SearchMode.RecentLocations ->
                    RecentLocationSearch(recentLocations[i].id, i, currentMode,
                                        recentLocations[i].firstLine(),
                                        recentLocations[i].secondLine(),
                                        false,
                                        recentLocations[i])
            SearchMode.Favorites ->
                    FavoriteSearchItem(favorites[i].id, i, currentMode,
                                        favorites[i].firstLine(),
                            favorites[i].secondLine(),
                            false,
                            favorites[i]
                    )
            SearchMode.None -> {
                emptyItem()
            }
        }
    }

    /**
     * Opens the point options screen for an attached item.
     */
    fun selectItem(a: MenuAction) {
        // Only a PointOptionsScreenResult with isClosing set also closes this view. Other results,
        // or a null, leave it open.
        val appComponent = AppBase.getAppComponent()

        val screen = appComponent.pointOptionsScreen()
        screen.setNavigator(a)

        screen.setSearch(this)
        val screenManager =
            carContext.getCarService(
                ScreenManager::class.java
            )
        screenManager.pushForResult(
            screen
        ) { o ->
            if (o is PointOptionsScreenResult) {
                if (o.isClosing) {
                    closeView.invoke()
                }
            }
        }
    }

    /**
     * Clears loading so the screen can rebuild without a spinner once the search box is dismissed.
     */
    fun onSearchDismissed() {
            isLoading = false
            invalidate.invoke()
    }

    fun onSearchTermChanged(searchData: NormalizedLocation) {
        this.searchData = searchData

        // An empty term in online mode returns to recent locations and clears the old list first,
        // so stale rows are not shown. An empty term in favorites mode reloads all favorites.
        if (searchData.term.length == 0) {
            if (currentMode == SearchMode.OnLineSearch) {
                currentMode = SearchMode.RecentLocations
                isLoading = true
                recentLocations.clear()
                showRecentLocations()
            }

            if (currentMode == SearchMode.Favorites){
                isLoading = true
                loadFavorites(searchData.term)
            }
        } else {
            if(currentMode == SearchMode.Favorites){
                isLoading = true
                loadFavorites(searchData.term)
            }

            if (currentMode == SearchMode.RecentLocations)
            {
                // Example: opened in RecentLocations with forceOnline true, typing "abc" stays in
                // recent locations and sends no request. With forceOnline false, or when opened in
                // online mode, the mode switches and the search below runs.
                if(initialSearchMode == SearchMode.OnLineSearch || !forceOnline) {
                    currentMode = SearchMode.OnLineSearch
                    recentLocations.clear()
                }
            }

            if (currentMode == SearchMode.OnLineSearch) {
                isLoading = true
                // invalidate runs before the request so the loading state shows while the search
                // is in flight.
                invalidate.invoke()

                // The subscription is kept in compositeDisposable. The query runs on the secondary
                // provider, and processOnlineResults runs on the primary one.
                compositeDisposable.add(
                    searchRepository.searchPlacesExclusive(
                        searchData,
                        if (roadPointInfo != null) roadPointInfo!!.latitudeDec else 0.0,
                        if (roadPointInfo != null) roadPointInfo!!.longtitudeDec else 0.0,
                         true
                    )
                        .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
                        .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
                        .subscribe { result ->
                            processOnlineResults(result)
                        }
                )
            }
        }
    }

    override fun onRoadPointResult(point: InfoAfterAddingRoadPoint?) {
        // Only failures are reported, as a long toast. A null point or a successful point shows
        // nothing, and a missing cause falls back to a fixed message.
        if (point != null && point.isRoadSetError) {
            val s = point.failureCause ?: "Unknown error adding road point!"
            CarToast.makeText(
                carContext,
                s,
                CarToast.LENGTH_LONG
            ).show()
        }
    }

    override fun onRoadPointAdded(point: ContextMenuBehaviourAfterAddingRoadPoint?) {

        // Closing is posted to the main loop, while the route calculation below is submitted at
        // once without waiting for the close.
        GpsStateAwareApplication.mainloopHandler.post {
            closeView.invoke()
        }

        // need to cacluate route with new vis point
        val task = RouteCalculateTask()
        NativeTaskExecutor.getInstance().submit(task)
    }

    fun getResultCount(): Int {
        // This mirrors the list choice in getItem, so it gives the valid index range for getItem.
        val res = when (currentMode) {
            SearchMode.RecentLocations -> recentLocations.size
            SearchMode.Favorites -> favorites.size
            SearchMode.OnLineSearch -> onlineResult.results.size
            SearchMode.None -> 0
        }
        return res
    }

    override fun onRecentLocationsLoaded(locations: Array<RecentLocation>?) {
        // A null array leaves the list empty. isLoading is left to onRecentLocationsCleared.
        recentLocations.clear()
        if (locations != null) {
            for (i in locations) {
                recentLocations.add(i)
            }
        }
        invalidate.invoke()
    }

    /**
     * The subscriber reports this right after every load, so it ends the loading state.
     */
    override fun onRecentLocationsCleared() {
        isLoading = false
        invalidate.invoke()
    }

    /**
     * The immediate invalidate shows the loading state with the previous favorites until
     * onFavoritesLoaded replaces them.
     */
    fun activateFavorites() {
        isSearchActive = true
        currentMode = SearchMode.Favorites
        loadFavorites("")
        invalidate.invoke()
    }

    /**
     * Unlike activateFavorites, this does not set isLoading, so the screen keeps the loading flag
     * it already had.
     */
    fun activateRecentLocations() {
        isSearchActive = true
        currentMode = SearchMode.RecentLocations
        showRecentLocations()
        invalidate.invoke()
    }

    companion object {
        /**
         * LOG is null, so the LOG?.debug call in processOnlineResults is skipped.
         */
        private val LOG: Logger4? = null

        /**
         * This is a placeholder row with index 0, None mode, blank lines and no further query.
         */
        fun emptyItem(): EmptySearchItem {
            return EmptySearchItem(0, SearchMode.None, "", "", false)
        }
    }
}
