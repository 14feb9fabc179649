/*
 * Bridges a Flutter method channel to the map download manager: incoming calls install, add or
 * remove countries sent as JSON, and outgoing calls push JSON status lists back. After start(),
 * two report streams are observed and each emission is posted through mainLoopHandler before it is
 * sent over the channel. The install paths first reset the loader and clear old reports, then hand
 * parsed countries to the manager and finally restart or refresh the current task.
 */
package unnamed

import android.os.Handler
import com.google.gson.Gson
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import pl.galnovex.common.jni.CountryDownloadStatusReport

class MapsChannelHandler(
    private val mapsStatusRepository: MapDownloadManager,
    private val firstRunNavigator: LibraryLoader,
    private val configWrapper: Presenter2,
    private val loadMapUseCase: LoadMapUseCase,
    private val disposableDelegate: CompositeDisposable,
    binaryMessenger: BinaryMessenger,
    private val mainLoopHandler: Handler,
) {

    /**
     * Used only for outgoing invokeMethod calls; the call handler is registered on a separate
     * MethodChannel instance with the same name.
     */
    private val channel = MethodChannel(binaryMessenger, CHANNEL)
    /**
     * Stays null until setActiveTask is called, and every use goes through ?. so restarts and
     * splash screens are skipped while it is null.
     */
    private var activeTask: SearchNavigator? = null

    init {
        MethodChannel(binaryMessenger, CHANNEL).setMethodCallHandler { call, _ -> handleMethodCall(call) }
    }

    private fun handleMethodCall(call: MethodCall) {
        logger?.info("call ${call.method}")
        // Unknown method names fall through and are ignored, and the result argument is never
        // answered.
        when (call.method) {
            "loadMap" -> {
                loadMap()
            }
            "installOnInternalDevice" -> {
                // A missing or non-String argument makes this cast throw.
                val json = call.arguments as String
                installOnInternalDevice(json)
            }
            "installOnSdCard" -> {
                val json = call.arguments as String
                installOnSdCard(json)
            }
            "addCountriesToManaged" -> {
                val json = call.arguments as String
                addCountriesToManaged(json)
            }
            "removeCountryFromManaged" -> {
                val json = call.arguments as String
                removeCountryFromManaged(json)
            }
        }
    }

    fun installOnInternalDevice(json: String) {
        // Stops the manager before the loader is released and reset, so no report is produced
        // while old state is cleared.
        mapsStatusRepository.stop()
        firstRunNavigator.release()
        firstRunNavigator.reset()
        mapsStatusRepository.clearReports()
        // Read before applyCountryUpdates starts new downloads, so the choice in the callback
        // reflects the state at the moment of the call.
        val updateCandidates = NetworkChecker.isDownloadRunning()
        applyCountryUpdates(json) {
            if (updateCandidates) {
                cancelAndRelease()
            } else {
                cancelActiveTask()
            }
        }
    }

    fun installOnSdCard(json: String) {
        firstRunNavigator.reset()
        firstRunNavigator.release()
        mapsStatusRepository.clearReports()
        // With no callback, the restart below runs right after the download request, not after the
        // downloads complete.
        applyCountryUpdates(json, null)
        releaseConfig()
        activeTask?.quickRestartApplication()
    }

    fun setActiveTask(activity: SearchNavigator?) {
        this.activeTask = activity
    }

    fun loadMap() {
        logger?.info("loadMap()")
        if (!mapsStatusRepository.isLoaded()) {
            logger?.info("loadMap() 1")
            loadMapUseCase.execute(async = true)
        }
        logger?.info("loadMap() end")
    }

    @Suppress("CheckResult")
    fun applyCountryUpdates(json: String, callback: (() -> Unit)?) {
        val countries = Gson().fromJson(json, Array<CountryMapModel>::class.java)
        // An empty JSON array such as "[]" clears pending updates and runs the callback at once,
        // because the manager is never asked to download.
        if (countries.isEmpty()) {
            NetworkChecker.clearPendingUpdates()
            callback?.let {
                it()
            }
            return
        }
        // From here on, the manager decides when the callback runs.
        mapsStatusRepository.downloadCountries(countries, callback)
    }

    fun addCountriesToManaged(json: String) {
        val countries = Gson().fromJson(json, Array<CountryMapModel>::class.java)
        mapsStatusRepository.addCountries(countries)
    }

    fun removeCountryFromManaged(json: String) {
        val country = Gson().fromJson(json, CountryMapModel::class.java)
        mapsStatusRepository.removeCountry(country)
    }

    fun releaseConfig() {
        configWrapper.onStop()
        configWrapper.refresh()
    }

    fun cancelAndRelease() {
        activeTask?.showSplashScreen(true, true, true)
        mapsStatusRepository.restart()
    }

    fun cancelActiveTask() {
        activeTask?.quickRestartApplication()
    }

    fun sendSelectedMapsUpdate(
        info: List<CountryDownloadStatusReport>,
        selectedOnly: Boolean
    ) {
        // Each report becomes one model, so two reports produce a JSON array of two entries.
        val countries = arrayListOf<CountryMapModel>()
        info.forEach {
            countries.add(CountryMapModel.Companion().fromReport(it, selectedOnly))
        }
        channel.invokeMethod("onUpdateSelectedMaps", Gson().toJson(countries))
    }

    /**
     * Each call adds two new subscriptions, so calling start twice sends every update twice.
     */
    fun subscribe() {
        subscribeSelected()
        subscribeTransient()
    }

    fun start() {
        subscribe()
    }

    fun sendAllMapsUpdate(info: List<CountryDownloadStatusReport>) {
        val countries = arrayListOf<CountryMapModel>()
        info.forEach {
            countries.add(CountryMapModel.Companion().fromReport(it, false))
        }
        channel.invokeMethod("onUpdateAllMaps", Gson().toJson(countries))
    }

    fun subscribeSelected() {
        // The work is subscribed on the secondary provider and observed on the primary one, and
        // the disposable joins the shared composite so its owner can dispose it.
        disposableDelegate.add(mapsStatusRepository
            .observeReports()
            .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
            .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
            .doOnError { ignoreError(it) }
            .doOnNext { info ->
                postSelectedUpdates(info)
            }
            .subscribe())
    }

    private fun ignoreError(it: Throwable?) {
    }

    fun postSelectedUpdates(info: List<CountryDownloadStatusReport>) {
        // The flag is read now, not when the posted update runs.
        val selectedOnly = firstRunNavigator.isLoaded()
        // The update is posted through mainLoopHandler, so invokeMethod runs on that handler's
        // thread.
        mainLoopHandler.post { sendSelectedMapsUpdate(info, selectedOnly) }
    }

    fun subscribeTransient() {
        disposableDelegate.add(mapsStatusRepository
            .observeVisibleReports()
            .subscribeOn(ProviderRegistry.getInstance().getSecondaryProvider())
            .observeOn(ProviderRegistry.getInstance().getPrimaryProvider())
            .doOnError { ignoreTransientError(it) }
            .doOnNext { info ->
                postAllReports(info)
            }
            .subscribe())
    }

    private fun ignoreTransientError(it: Throwable?) {
    }

    fun postAllReports(info: List<CountryDownloadStatusReport>) {
        // Reports from this stream always use false for the selection flag.
        mainLoopHandler.post { sendAllMapsUpdate(info) }
    }

    companion object {
        // Always null, so every logging call is a no-op.
        @JvmField
        val logger: Logger4? = null
        /**
         * Must match the name the Dart side uses for its channel.
         */
        private const val CHANNEL = "pl.galnovex.common.flutter/AirChannel"
    }
}
