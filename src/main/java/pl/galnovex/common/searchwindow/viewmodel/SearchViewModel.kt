/*
 * Holds the state of the place search screen and publishes it as LiveData for the view. Text
 * written to searchTextInput passes through a private mediator to SearchTextChangeListener, which
 * may change viewMode and call refreshAll. refreshAll recomputes the title, the country text and
 * every button flag from viewMode, searchMode, keyboardFlag and params. Navigator params, country
 * code changes and voice recognizer callbacks feed in from the session. init(segInfo, screenUtil)
 * must run before anything reaches getTitle or shouldShowBack, because both read the lateinit
 * screenUtil.
 */
package pl.galnovex.common.searchwindow.viewmodel

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.galnovex.automapa.R
import pl.galnovex.common.activity.navigator.repository.SearchActivityParams
import pl.galnovex.common.jni.AmPlaces
import pl.galnovex.common.jni.RecentLocations
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.route.routeselection.model.RoutePointItemElements
import unnamed.Analytics
import unnamed.FeatureFlags
import unnamed.KeyboardState
import unnamed.LiveDataUpdater
import unnamed.Logger5
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import pl.galnovex.common.util.ScreenUtil
import unnamed.ScreenOrientationResolver
import unnamed.SearchSession
import unnamed.VoiceRecognitionListener

class SearchViewModel(
    private val model: SearchSession
) : LiveDataUpdater(model.host) {

    /**
     * FAVORITES is kept when the text changes; the other two modes follow whether the search text
     * is empty.
     */
    enum class ViewMode { RECENT_PLACES, SEARCHED_PLACES, FAVORITES }
    /**
     * Switched to VOICE only by startVoice(true), and back to KEYBOARD only by resetToKeyboard.
     */
    enum class SearchMode { KEYBOARD, VOICE }

    /**
     * Written only in updateParams, from params.isNavigateToPoint.
     */
    var startSearchOnOpen = false
        private set
    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException, and
     * refreshAll reads it through getTitle and shouldShowBack.
     */
    private lateinit var screenUtil: ScreenOrientationResolver

    private var searchActive = false
    /**
     * True only while setSearchText writes searchTextInput. LiveData setValue dispatches
     * synchronously to the active mediator, so the listener still sees the flag set and logs the
     * edit as coming from code or voice.
     */
    private var programmaticTextChange = false

    /**
     * Only the first value passed to setSegmentInfo is kept.
     */
    private var segmentRoadPointInfo: SegmentRoadPointInfo? = null

    companion object {
        /**
         * A val initialised to null, so every logger?.debug call below is skipped.
         */
        private val logger: Logger5? = null
    }

    /**
     * Set to true by onStop when the view is not in favorites.
     */
    private val stopSignal = MutableLiveData<Boolean>()
    val stopSignalLive: LiveData<Boolean> = stopSignal

    /**
     * Set by startVoice when record-audio permission is missing.
     */
    private val keyboardRequest = MutableLiveData<Boolean>()
    val keyboardRequestLive: LiveData<Boolean> = keyboardRequest

    /**
     * Published by validateParams only after both of its checks pass.
     */
    private val invocationData = MutableLiveData<Pair<SearchActivityParams.InvocationSource, RoutePointItemElements?>>()
    val invocationDataLive: LiveData<Pair<SearchActivityParams.InvocationSource, RoutePointItemElements?>> = invocationData

    private val voiceActive = MutableLiveData<Boolean>()
    val voiceActiveLive: LiveData<Boolean> = voiceActive

    /**
     * Receives voice partial results only; it is separate from searchTextInput, so it never
     * triggers the text listener.
     */
    private val searchText = MutableLiveData<String>()
    val searchTextLive: LiveData<String> = searchText

    private val refreshRequest = MutableLiveData<Boolean>()
    val refreshRequestLive: LiveData<Boolean> = refreshRequest

    private val searchBarVisible = MutableLiveData<Boolean>()
    val searchBarVisibleLive: LiveData<Boolean> get() = searchBarVisible
    /**
     * Public and mutable, so outside writers can feed text in. The mediator built in init observes
     * every write to it.
     */
    val searchTextInput = MutableLiveData<String>()
    /**
     * Holds the result of getTitle, written in updateTitle.
     */
    private val previousText = MutableLiveData<String>()
    val previousTextLive: LiveData<String> get() = previousText

    private val showBack = MutableLiveData<Boolean>()
    val showBackLive: LiveData<Boolean> get() = showBack
    private val placesMode = MutableLiveData<Boolean>()
    private val zoomSignal = MutableLiveData<Boolean>()
    val zoomSignalLive: LiveData<Boolean> get() = zoomSignal
    private val recentMode = MutableLiveData<Boolean>()
    val recentModeLive: LiveData<Boolean> get() = recentMode
    private val searchedMode = MutableLiveData<Boolean>()
    val searchedModeLive: LiveData<Boolean> get() = searchedMode
    private val returnAllowed = MutableLiveData<Boolean>()
    val returnAllowedLive: LiveData<Boolean> get() = returnAllowed
    private val voiceRunning = MutableLiveData<Boolean>()
    val voiceRunningLive: LiveData<Boolean> get() = voiceRunning
    private val keyboardVisible = MutableLiveData<Boolean>()
    val keyboardVisibleLive: LiveData<Boolean> get() = keyboardVisible
    private val voiceVisible = MutableLiveData<Boolean>()
    val voiceVisibleLive: LiveData<Boolean> get() = voiceVisible
    /**
     * Mirrors whether the recognizer reports it is recognizing, updated on each RMS change.
     */
    private val emptyState = MutableLiveData<Boolean>()
    val emptyStateLive: LiveData<Boolean> get() = emptyState
    /**
     * Mic scale factor: 1 at rest, scaled from RMS while recognizing.
     */
    private val zoomLevel = MutableLiveData<Float>()
    val zoomLevelLive: LiveData<Float> get() = zoomLevel
    /**
     * Receives the voice panel prompt strings from the recognizer callbacks.
     */
    private val countryText = MutableLiveData<String>()
    val countryTextLive: LiveData<String> get() = countryText
    /**
     * Receives the repository country code through updateCountryButtonText.
     */
    private val titleText = MutableLiveData<String>()
    val titleTextLive: LiveData<String> get() = titleText
    private val favoritesEnabled = MutableLiveData<Boolean>()
    val favoritesEnabledLive: LiveData<Boolean> get() = favoritesEnabled
    private val zoomVisible = MutableLiveData<Boolean>()
    val zoomVisibleLive: LiveData<Boolean> get() = zoomVisible
    private val micVisible = MutableLiveData<Boolean>()
    val micVisibleLive: LiveData<Boolean> get() = micVisible
    private val onlineVisible = MutableLiveData<Boolean>()
    val onlineVisibleLive: LiveData<Boolean> get() = onlineVisible
    private val listVisible = MutableLiveData<Boolean>()
    val listVisibleLive: LiveData<Boolean> get() = listVisible
    private val errorVisible = MutableLiveData<Boolean>()
    val errorVisibleLive: LiveData<Boolean> get() = errorVisible
    private val performingAction = MutableLiveData<Boolean>()

    /**
     * Internal so SearchTextChangeListener can switch it.
     */
    internal var viewMode = ViewMode.RECENT_PLACES
    private var searchMode = SearchMode.KEYBOARD
    /**
     * A cached KeyboardState.isVisible() value, changed only by refreshKeyboardFlag. While it is
     * true, canShowSearch returns false.
     */
    private var keyboardFlag = true

    private val voiceCallbacks = VoiceRecognitionCallbacks()

    /**
     * Replaced only when updateParams accepts an emission; see shouldIgnoreParams.
     */
    var params: SearchActivityParams = SearchActivityParams.factory.createDefault()
        private set

    init {
        // The mediator is local. It keeps the last seen text for the listener's comparison, and
        // observeForever keeps it active without any lifecycle owner, so the listener runs for
        // every input change.
        val mediator = MediatorLiveData<String>()
        mediator.addSource(searchTextInput, SearchTextChangeListener(mediator, this))
        mediator.observeForever(EmptyStringConsumer)

        zoomLevel.value = 1f
        emptyState.value = false
        micVisible.value = true
        model.voiceRecognizer.setCallbacks(voiceCallbacks)
        // Zoom also needs settings.isZoomEnabled, so it may stay hidden while the bar is visible.
        updateSearchBarState(true)
        // Each subscription is registered through addDisposable. Handlers call LiveData setValue,
        // which LiveData allows only on the main thread, so primaryProvider has to be that thread.
        addDisposable(
            model.navigator.observable
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .subscribe { updateParams(it) }
        )
        addDisposable(
            model.searchRepository.countryCodeFlow()
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .subscribe { updateCountryButtonText(it) }
        )
        addDisposable(
            model.searchRepository.loadingState
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .subscribe { updatePerformingItemAction(it) }
        )
    }

    /**
     * Accepts only the first params that carry a real invocation source. Trace: this.params has
     * source None and an incoming ROUTE_WINDOW emission gives false || false, so it is applied.
     * Any later emission gives !false, which is true, so it is ignored. An incoming None is always
     * ignored.
     */
    private fun shouldIgnoreParams(params: SearchActivityParams): Boolean =
        params.isInvocationSourceNone || !this.params.isInvocationSourceNone

    fun startVoiceSearch() {
        startVoice(true)
    }

    /**
     * Only logs, except for one case. A user edit that leaves the text no shorter launches
     * userEnteredTextUseCase in viewModelScope. For example, "kra"→"krak" counts as entered text,
     * "krak"→"kra" as a deletion, and "abc"→"xyz" (same length) as entered text.
     */
    internal fun detectSourceOfTextChange(old: String?, new: String) {
        if (!programmaticTextChange) {
            if (old == null) {  // na inicie mamy nulla
                logger?.debug("Initialization of search text")
            } else {
                if (new.length < old.length) {
                    logger?.debug("User deleted text: \"" + new + "\"")
                } else {
                    logger?.debug("User entered new text: \"" + new + "\"")
                    this.viewModelScope.launch {
                        model.userEnteredTextUseCase.invoke()
                    }
                }
            }
        } else {
            logger?.debug("App or voice search entered text: \"" + new + "\"")
        }
    }

    /**
     * Reads the keyboard state once and does not refresh buttons; callers follow it with
     * refreshAll.
     */
    fun refreshKeyboardFlag() {
        keyboardFlag = KeyboardState.isVisible()
    }

    /**
     * Compares the stored code with the upper-cased argument but stores the argument unchanged.
     * For example, stored "PL" and argument "pl" do not clear the text, while "DE" clears it
     * through setSearchText.
     */
    fun setCountryCode(code: String) {
        val oldValue = model.searchRepository.countryCode
        if (oldValue != code.uppercase())
            setSearchText("")
        model.searchRepository.countryCode = code
    }

    fun updateSearchBarState(visible: Boolean) {
        setLiveValue(searchBarVisible, visible)
        setLiveValue(zoomVisible, visible && model.settings.isZoomEnabled)
    }

    /**
     * Consumes only the search action, setting voiceActive; other ids return false and are left to
     * the editor.
     */
    fun onImeActionPerformed(id: Int): Boolean {
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            voiceActive.value = true
            return true
        }
        return false
    }

    /**
     * Applies the text first and then the view mode. The initial-view rule therefore overwrites
     * the mode that the listener picked while setSearchText ran.
     */
    private fun updateParams(params: SearchActivityParams) {
        if (shouldIgnoreParams(params)) {
            return
        }
        this.params = params
        val countryCode = params.countryCode
        // A null country code keeps whatever code the repository already has.
        if (countryCode != null) {
            model.searchRepository.countryCode = countryCode
        }
        val param = params.query
        setSearchText(param ?: "")
        viewMode = when (params.initialView) {
            // For example, PLACES with query "ab" gives SEARCHED_PLACES; PLACES with null or ""
            // gives RECENT_PLACES.
            SearchActivityParams.InitialView.PLACES -> if (params.query.isNullOrEmpty()) ViewMode.RECENT_PLACES else ViewMode.SEARCHED_PLACES
            SearchActivityParams.InitialView.FAVORITES -> ViewMode.FAVORITES
        }
        // Must run before refreshAll, because canShowSearch reads keyboardFlag.
        refreshKeyboardFlag()
        refreshAll()
        searchActive = params.isShowPointOptionBar
        startSearchOnOpen = params.isNavigateToPoint
        logger?.debug("Updating initial search mode...")

        // Voice auto-start is tried only when no query was supplied.
        if (params.query.isNullOrEmpty()) {
            autoStartVoice()
        }
    }

    /**
     * False in favorites, and also whenever the cached keyboard flag is true.
     */
    fun canShowSearch() = viewMode != ViewMode.FAVORITES && !keyboardFlag

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    override fun onCleared() {
        super.onCleared()
        model.searchRepository.resetSearchMode()
    }

    fun isSearchActive(): Boolean = searchActive

    /**
     * Writes only when the new value is not equal to the current one, so observers are not
     * re-notified for repeats.
     */
    private fun <T> setLiveValue(data: MutableLiveData<T>, value: T) {
        if (data.value != value) data.value = value
    }

    fun isPlacesMode() = viewMode == ViewMode.RECENT_PLACES || viewMode == ViewMode.SEARCHED_PLACES

    /**
     * Needs screenUtil to be set, since both steps can read screen orientation.
     */
    fun refreshAll() {
        updateTitle()

        refreshButtons()

    }

    /**
     * previousText gets the screen title, while titleText gets the country code.
     */
    private fun updateTitle() {
        val title = getTitle()
        setLiveValue(previousText, title)
        updateCountryButtonText(model.searchRepository.countryCode)
    }

    /**
     * With permission, startSearch=true switches to VOICE mode and refreshes before the recognizer
     * starts. Without permission, startSearch is ignored and only keyboardRequest fires.
     */
    fun startVoice(startSearch: Boolean = false) {
        if (isVoiceAvailable()) {
            if (startSearch) {
                voiceActive.value = true
                searchMode = SearchMode.VOICE
                refreshAll()
            }
            model.voiceRecognizer.start()
        } else {
            keyboardRequest.value = true
        }
    }

    private fun updatePerformingItemAction(action: Boolean) {
    }

    fun shouldShowBack() = ScreenUtil.isLandscape(screenUtil.context) || viewMode == ViewMode.FAVORITES

    /**
     * The flag wraps the write so the listener, which runs inside setValue, classifies the edit as
     * programmatic. Writing the current text again changes nothing except triggering
     * startRecognition.
     */
    fun setSearchText(text: String) {
        programmaticTextChange = true
        searchTextInput.value = text
        programmaticTextChange = false
    }

    /**
     * An inner class so the callbacks can update this view model's LiveData; registered with the
     * recognizer in init.
     */
    inner class VoiceRecognitionCallbacks : VoiceRecognitionListener {

        override fun onListening() {
            setLiveValue(countryText, model.resourceProvider.getString(R.string.voice_panel_touch_to_stop))
            setLiveValue(micVisible, true)
        }

        override fun initalStart() {
            setLiveValue(countryText, model.resourceProvider.getString(R.string.voice_panel_say_to_search))
            setLiveValue(micVisible, true)
            viewModelScope.launch {
                model.startedVoiceSearchUseCase.invoke()
            }
            logger?.debug("Started voice search")
        }

        override fun onEndOfSpeech() {
            setLiveValue(countryText, model.resourceProvider.getString(R.string.voice_panel_click_and_say))
            setLiveValue(zoomLevel, 1f)
            setLiveValue(micVisible, false)
        }

        /**
         * Only updates the displayed partial text; the final text arrives through onResults.
         */
        override fun onPartialResult(message: String) {
            searchText.value = message
        }

        /**
         * Goes through setSearchText, so the result drives the listener and can switch to searched
         * places.
         */
        override fun onResults(toSearch: String) {
            setSearchText(toSearch)
        }

        override fun onBufferReceived(numBytes: Boolean) {

        }

        /**
         * While recognizing, the mic scale follows the amplitude; otherwise it resets to 1.
         */
        override fun onRmsChanged(amplitude: Float) {
            val btn = model.voiceRecognizer.isRecognizing()
            setLiveValue(emptyState, btn)
            if (btn) {
                setLiveValue(zoomLevel, scaleRms(amplitude))
            } else {
                setLiveValue(zoomLevel, 1f)
            }
        }

        /**
         * Linear mapping: rms 0 gives 1.0, rms 2.5 gives about 2.0 (1 + 0.4 × 2.5), and negative
         * rms gives less than 1.
         */
        private fun scaleRms(rms: Float): Float {
            return 1f + 0.39999998f * rms
        }
    }

    /**
     * viewMode is set before clearing the text, so the listener skips its own mode switch and
     * refresh; one refreshAll follows.
     */
    fun switchToFavorites() {
        if (viewMode != ViewMode.FAVORITES) {
            viewMode = ViewMode.FAVORITES
            setSearchText("")
            refreshAll()
        }
    }

    /**
     * Stops recognition if it is running, then chooses recent or searched places from the current
     * text.
     */
    fun resetToKeyboard() {
        val btn = model.voiceRecognizer.isRecognizing()
        if (btn) model.voiceRecognizer.setRecognizing(false)
        searchMode = SearchMode.KEYBOARD
        viewMode = if (searchTextInput.value.isNullOrEmpty()) ViewMode.RECENT_PLACES else ViewMode.SEARCHED_PLACES
        refreshAll()
    }

    /**
     * Favorites get their own title; other modes show a title only in landscape and an empty
     * string in portrait.
     */
    fun getTitle(): String {
        return when (viewMode) {
            SearchViewModel.ViewMode.FAVORITES -> model.resourceProvider.getString(R.string.s_m_favorites)
            else -> if (ScreenUtil.isLandscape(screenUtil.context)) {
                model.resourceProvider.getString(R.string.search_title)
            } else {
                ""
            }
        }
    }

    fun isInactive() = !canShowSearch()

    /**
     * Keeps the first segment only. Its country code is used only when params did not supply one.
     */
    fun setSegmentInfo(segInfo: SegmentRoadPointInfo) {
        if (segmentRoadPointInfo == null) {
            segmentRoadPointInfo = segInfo
            segmentRoadPointInfo?.let {
                if (params.countryCode == null) model.searchRepository.countryCode = it.countryCode
            }
        }
    }

    private fun updateCountryButtonText(shortName: String) {
        setLiveValue(titleText, shortName)
    }

    /**
     * Throws if params still have no invocation source, or if ROUTE_WINDOW params lack route point
     * elements; otherwise publishes the pair.
     */
    fun validateParams() {
        if (params.isInvocationSourceNone) {
            throw IllegalStateException("Search window parameters not found.")
        }

        if (params.routePointElements == null && params.invocationSource == SearchActivityParams.InvocationSource.ROUTE_WINDOW) {
            throw IllegalArgumentException("Route point elements not provided.")
        }
        invocationData.value = Pair(params.invocationSource, params.routePointElements)
    }

    /**
     * Calls startVoice with startSearch false, so with permission it only restarts the recognizer
     * without switching to VOICE mode.
     */
    fun onBackPressed() {
        Analytics.INSTANCE.resetRoute()
        startVoice()
    }

    /**
     * All four must hold. For example, in RECENT_PLACES with the keyboard hidden, keyboard search
     * mode and the flag enabled, it returns true; any visible keyboard makes it false.
     */
    fun canStartVoice(): Boolean {
        return !canShowSearch() && isPlacesMode() && searchMode != SearchMode.VOICE && FeatureFlags.isEnabled()
    }

    /**
     * Every flag is recomputed from current state; setLiveValue suppresses updates for unchanged
     * values.
     */
    fun refreshButtons() {
        setLiveValue(showBack, shouldShowBack())
        setLiveValue(placesMode, isPlacesMode())
        setLiveValue(zoomSignal, viewMode == ViewMode.FAVORITES)
        setLiveValue(recentMode, viewMode == ViewMode.RECENT_PLACES)
        setLiveValue(searchedMode, viewMode == ViewMode.SEARCHED_PLACES)
        setLiveValue(returnAllowed, canStartVoice())
        setLiveValue(voiceRunning, viewMode != ViewMode.FAVORITES)
        setLiveValue(keyboardVisible, searchMode == SearchMode.KEYBOARD)
        setLiveValue(voiceVisible, searchMode == SearchMode.VOICE)
        setLiveValue(favoritesEnabled, viewMode != ViewMode.FAVORITES)
        setLiveValue(onlineVisible, canShowSearch())
        setLiveValue(listVisible, canShowSearch())
        setLiveValue(errorVisible, isInactive())
        setLiveValue(performingAction, !params.isFromAndroidAuto)
    }

    fun onViewHidden() {
        logger?.debug("searchviewmodel: onViewHiddenNotDueToConfigurationChange")
        model.voiceRecognizer.release()
    }

    /**
     * Uses plain setValue, so each call notifies observers even though the value is always true.
     */
    fun requestRefresh(){
        refreshRequest.value = true
    }

    /**
     * Called by the text listener on every input value, including repeated ones.
     */
    fun startRecognition() {
        model.navigator.run {
            if (searchMode == SearchMode.VOICE) {
                showVoice()
            } else {
                showKeyboard()
            }
        }
    }

    fun isVoiceAvailable() = model.speechSupport.hasRecordAudioPermission()

    /**
     * Leaving favorites returns to recent places with empty text. Otherwise recognition stops,
     * stopSignal fires, and the recent-location and place searches are told to stop.
     */
    fun onStop() {
        if (viewMode == ViewMode.FAVORITES) {
            viewMode = ViewMode.RECENT_PLACES
            setSearchText("")
            refreshAll()
        } else {
            model.voiceRecognizer.setRecognizing(false)
            stopSignal.value = true
            RecentLocations.processingMustStop()
            AmPlaces.searchingMustStopQueryAnotherThan(-1)
        }
    }

    /**
     * Starts voice search only when the auto-start setting is on.
     */
    fun autoStartVoice() {
        if (model.settings.isAutoStartEnabled())
            startVoice(true)
    }

    /**
     * Assigns screenUtil first, because setSegmentInfo is followed by refreshAll, which reads it.
     */
    fun init(segInfo: SegmentRoadPointInfo, screenUtil: ScreenOrientationResolver) {
        this.screenUtil = screenUtil
        setSegmentInfo(segInfo)
        refreshAll()
        model.searchRepository.resetSearchMode()
    }
}
