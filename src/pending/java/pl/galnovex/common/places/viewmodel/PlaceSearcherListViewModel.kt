/*
 * Runs place searches and paging near the current road point, and publishes results, loading
 * state, error and no-result texts, and one-shot events. searchPlaces and loadMoreResults both
 * reset state and subscribe on the IO scheduler. They then pass each result to processResult on
 * the main scheduler. processResult refills the shared result list, may update the stored country
 * code, schedules voice-command handling two seconds later and may route to search or map.
 * setSegmentInfo and searchViewModel must be assigned before any search runs, because both are
 * lateinit and are read unguarded.
 */
package pl.galnovex.common.places.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.jni.SegmentRoadPointInfo
import pl.galnovex.common.jni.VoiceSearchServerData
import pl.galnovex.common.jni.places.GetPlacesResult
import pl.galnovex.common.jni.places.SearchResultItem
import pl.galnovex.common.jni.places.VoiceCommandResult
import pl.galnovex.common.jni.places.VoiceCommandType
import pl.galnovex.common.searchwindow.viewmodel.SearchViewModel
import unnamed.BaseViewModel2
import unnamed.LicenseManager
import unnamed.Logger2
import unnamed.MutableLiveState
import unnamed.NetworkWrapper
import unnamed.PlacesModel
import unnamed.SearchData
import unnamed.SingleLiveEvent
import unnamed.VoiceOutput
import unnamed.readOnly

class PlaceSearcherListViewModel (
    private val model: PlacesModel,
    private val networkWrapper: NetworkWrapper
) : BaseViewModel2(model.appScope) {

    lateinit var searchViewModel: SearchViewModel
    private lateinit var segmentInfo : SegmentRoadPointInfo
    /**
     * Holds the most recent result passed to processResult, whether it succeeded or failed.
     */
    var lastResult: GetPlacesResult? = null
        private set

    private val errorMessage = MutableLiveState<String>()
    val errorMessageData: LiveData<String> = errorMessage.readOnly()

    private val noResultMessage = MutableLiveState<String>()
    val noResultMessageData: LiveData<String> = noResultMessage.readOnly()

    private val loading = MutableLiveState<Boolean>()
    val loadingData: LiveData<Boolean> = loading.readOnly()

    val singleResultEvent = SingleLiveEvent<SearchResultItem>()
    val showVoiceCommandEvent = SingleLiveEvent<VoiceCommandResult>()
    val navigateVoiceCommandEvent = SingleLiveEvent<VoiceCommandResult>()
    val filteredSearchTextEvent = SingleLiveEvent<String>()
    val navigateToMapEvent = SingleLiveEvent<Boolean>()

    /**
     * Created with no Looper, so it posts to the looper of the thread that builds the view model.
     * Only the delayed voice-command callback goes through it.
     */
    protected val handler = Handler()

    val isOfflineOnly: Boolean
        get() = !model.searchRepository.isOnlineSearchEnabled

    /**
     * One list instance is mutated in place; setSegmentInfo replaces it with a new empty list.
     */
    private var searchResults: MutableLiveState<MutableList<SearchResultItem>> = MutableLiveState<MutableList<SearchResultItem>>()
    val searchResultsData: LiveData<MutableList<SearchResultItem>>
        get() = searchResults

    fun searchPlaces(query: String) {
        resetSearchState()

        addDisposable(model.placesRepository.search(query, segmentInfo.latitudeDec, segmentInfo.longtitudeDec)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .subs { processResult(it) })
    }

    /**
     * Replaces the result list, so the results of an earlier segment are dropped.
     */
    fun setSegmentInfo(segmentInfo: SegmentRoadPointInfo) {
        this.segmentInfo = segmentInfo;
        searchResults.value = ArrayList<SearchResultItem>()
    }

    private fun updateCountryCode(result: GetPlacesResult) {
        model.searchRepository.let {
            val previousCountryCode = it.countryCode
            val newCountryCode = result.countryCode
            // The stored code changes only for a non-blank value that differs from it; a null or
            // blank code keeps the previous one.
            if (!newCountryCode.isNullOrBlank() && !newCountryCode.equals(previousCountryCode)) {
                it.countryCode = result.countryCode
            }
        }
    }

    /**
     * True when data is null or when all four flags are true; one false flag rejects it.
     */
    private fun isAllowedSearchType(data: VoiceSearchServerData?): Boolean {
        return (data == null || data.isAllCities())
                && (data == null || data.isNearPlaces())
                && (data == null || data.isStreet())
                && (data == null || data.isCity());
    }

    fun onItemSelected(i: Int) {
        // If no list is set, item is null, which counts as allowed and confirms the selection. An
        // index outside the list throws.
        val item = searchResults.value?.get(i)
        if (isAllowedSearchType(item?.searchData))
            model.searchRepository.confirmSelection()
    }

    fun loadMoreResults(ind: Int) {
        resetSearchState()

        addDisposable(model.morePlacesRepository.loadPage(ind, segmentInfo.latitudeDec, segmentInfo.longtitudeDec).subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .subs { processResult(it) })
    }

    /**
     * Error code 3 keeps loading shown, skips the no-result message and the voice command, and
     * still adds the results. Code 0 does all of these. Any other code sets the formatted error
     * text instead.
     */
    protected fun processResult(result: GetPlacesResult) {
        lastResult = result

        if (result.error != 3) {
            hideLoading()
        }

        searchResults.value?.clear()
        // Cancels a voice command still pending from an earlier result, so only the newest result
        // can trigger one.
        handler.removeCallbacksAndMessages(null)
        logger?.log("processResult(): result.error code: " + result.error + " cc: " + result.countryCode + " count: " + result.results.size)
        when (result.error) {
            3, 0 -> {
                updateCountryCode(result)

                // Results are added unless a non-blank country code comes with search disallowed.
                // For example, a blank code adds every result whatever the setting.
                if (!(!result.countryCode.isNullOrBlank() && !model.appSettings.isSearchAllowed)) {
                    searchResults.value?.let {
                        for (item in result.results) {
                            it.add(item)
                        }
                    }

                    if (result.error == 0) {
                        // Runs 2000 ms later on the handler's looper; resetSearchState or the next
                        // result cancels it.
                        handler.postDelayed({
                            handleVoiceCommand(
                                result
                            )
                        }, 2000)
                    }
                }
            }
            else -> errorMessage.value = (String.format(model.resourceProvider.getString(R.string.online_search_error_message), result.error, result.results.size))
        }

        if (result.error!= 3)
            showNoResultMessage()

        // Assigning the same list again notifies observers of the in-place changes above.
        searchResults.value = searchResults.value

        // Only when a search was active: one result with a navi icon becomes a single-result
        // event; otherwise the router opens search with the filtered text and the map is
        // requested. The flag is cleared in every case.
        if (searchViewModel.isSearchActive) {
            if (result.results.size == 1 && result.results[0].showNaviIcon()) {
                singleResultEvent.postValue(result.results[0])
            } else if (AppBase.getAppComponent().router.canOpenSearch()) {
                AppBase.getAppComponent().router.openSearch(SearchData(result.filteredSearchText, "", ""))
                navigateToMapEvent.postValue(true)
            }
        }
        searchViewModel.isSearchActive = false
    }

    private fun showNoResultMessage() {
        // Runs only for an empty list; the text depends on whether the network is online at this
        // moment.
        if (searchResults.value?.isEmpty() == true) {
            noResultMessage.value = if (networkWrapper.isOnline) {
                   model.resourceProvider.getString(R.string.online_search_no_result_message)
                } else {
                    model.resourceProvider.getString(R.string.online_search_no_net_connection_message)
                }
        }
    }

    private fun handleVoiceCommand(result: GetPlacesResult) {
        // Zero means no command. The filtered text below is posted even when there is no first
        // address result.
        if (result.voiceCommand == 0) {
            return
        }

        filteredSearchTextEvent.postValue(result.filteredSearchText)

        result.firstAddressResult?.let {
            // The value 1 means SHOW; every other non-zero value means NAVIGATE.
            val type = if (result.voiceCommand == 1)
                VoiceCommandType.SHOW
            else
                VoiceCommandType.NAVIGATE

            // Builds "prefix;textToRead"; message then appends ";about distance", so the spoken
            // text leaves out the distance.
            val textToSpeech =
                (if (type == VoiceCommandType.SHOW)
                    model.resourceProvider?.getString(R.string.voice_command_showing)
                else
                    model.resourceProvider?.getString(R.string.voice_command_navigating)) +
                     ";" + it.textToRead

            val message = textToSpeech + ";" +
                            model.resourceProvider?.getString(R.string.voice_command_about) + " " + it.distanceTo

            if (type == VoiceCommandType.SHOW) {
                showVoiceCommandEvent.postValue(VoiceCommandResult(it, message, 0))
            } else {
                // Without voice permission, a navigate command posts no event and speaks nothing.
                if (LicenseManager.getOrCreateInstance().isVoiceAllowed) {
                    val cmd = VoiceCommandResult(it, message, 5000)
                    VoiceOutput.speaker.speak(textToSpeech)
                    navigateVoiceCommandEvent.postValue(cmd)
                }
            }
        }
    }

    protected fun hideLoading() {
        loading.value = false
    }

    /**
     * Shows loading, clears any no-result text and cancels a pending voice command before a new
     * request starts.
     */
    protected fun resetSearchState() {
        loading.value = true
        noResultMessage.value = ""
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmField
        val logger: Logger2? = null
    }
}
