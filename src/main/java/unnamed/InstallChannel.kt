/*
 * Connects a Flutter method channel for map installation and download to the native map, download
 * and licence components, and sends their state back to Dart. setupChannel's dispatcher sends each
 * incoming method name to a handler: some reply through the main-thread Handler, others start,
 * pause, resume or stop the download service, or switch the loaded map. Outgoing updates come from
 * RxJava subscriptions. attachActivity gives its disposables to the activity through onEvent,
 * while setupAndroidAuto keeps its own CompositeDisposable, which cleanUp disposes.
 * handleCombinedState turns each combined download snapshot into JSON models sent with
 * invokeMethod. applicationNavigator starts null, so navigation calls do nothing until
 * attachActivity or setupAndroidAuto has run.
 */
package unnamed

import pl.galnovex.common.download.DownloadServiceState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.galnovex.automapa.R
import pl.galnovex.common.AppBase
import pl.galnovex.common.map.MapRepository
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService
import pl.galnovex.common.download.DownloadState
import pl.galnovex.common.download.DownloadWorker
import pl.galnovex.common.jni.LoadError
import pl.galnovex.common.service.ApplicationServiceManager
import pl.galnovex.common.util.DebugProperties

/**
 * Every reply and every invokeMethod call is posted through mainLoopHandler, which is also passed
 * to BaseChannelPlugin. Handlers can therefore be called from a background thread and still answer
 * on the platform thread.
 */
class InstallChannel(
    private val installedMapWrapper: MapUpdateRepository,
    private val downloadServiceRepository: DownloadServiceRepository,
    private val downloadUtilWrapper: DownloadUtilWrapper,
    private val resourceProvider: ResourceAccessor,
    private val networkWrapper: StateQuery,
    private val diskSpaceWrapper: DeviceStorageInfo,
    private val loadMapRepository: LoadMapRepository,
    private val mapRepository: MapRepository,
    private val appSchedulers: ProviderRegistry,
    private val firstRunNavigator: LibraryLoader,
    private val dialogsRepository: DateSelectionListener,
    private val licenseManagerWrapper: AppSettings3,
    private val reloadMapUseCase: MapReloader,
    private val mapSessionInitUseCase: MapSessionInitUseCase,
    private val mainLoopHandler: Handler
) : BaseChannelPlugin(mainLoopHandler) {
    companion object {
        private val logger: Logger4? = null
    }

    /**
     * Last UpdateMapModel sent to Dart. updateMapState compares each new state against it. Because
     * it starts as a default UpdateMapModel(), a first state equal to that default is never sent.
     */
    private var mapState = UpdateMapModel()
    /**
     * Last model parsed by autoInstallMap or installMapWhenNotDownloading. installMapCall compares
     * new requests against it. updateMapCall parses a model but does not store it here.
     */
    private var installModel: InstallModel? = null
    /**
     * Service state seen by the previous handleCombinedState call. It is used to detect the moment
     * a download enters COMPLETED, as opposed to repeated COMPLETED emissions.
     */
    private var lastDownloadState: DownloadServiceState? = null
    /**
     * Set by attachActivity or setupAndroidAuto. While it is null, quickRestart, showSplash and
     * the openMap/restart steps in switchMapEngine are skipped without error.
     */
    private var applicationNavigator: SearchNavigator? = null

    /**
     * Holds only the subscriptions created by setupAndroidAuto. The activity observers are owned
     * by the activity instead.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Held weakly so the channel does not keep the activity alive. Each observe* method subscribes
     * only if the activity can still be reached.
     */
    private var activityRef: WeakReference<DisposableEventListener?>? = null

    /**
     * Both messengers register the same handler under one channel name, so calls arriving on
     * either one share this instance's state.
     */
    override fun onBackgroundMessengerReady(binaryMessenger: BinaryMessenger) {
        setupChannel(binaryMessenger)
    }

    override fun onMainMessengerReady(binaryMessenger: BinaryMessenger) {
        setupChannel(binaryMessenger)
    }

    /**
     * Must match the channel name used on the Dart side, or no calls arrive.
     */
    override fun channelName() = "pl.galnovex.common.flutter/install"

    /**
     * Only the reply*, removeMap and ask_for_resume handlers call result. install_map,
     * update_pause, load_map_* and the other command handlers return without replying. Unknown
     * method names reach the empty else branch and get no reply of any kind.
     */
    private fun setupChannel(messenger: BinaryMessenger) {
        MethodChannel(messenger, channelName())
            .setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
                when (call.method) {
                    "is_installed_map_eu" -> {
                        // Answers with installedMapWrapper.isRestartRequired (see
                        // replyIsInstalledMapEu).
                        replyIsInstalledMapEu(result)
                    }

                    "is_installed_map_pl" -> replyIsInstalledMapPl(result)
                    "load_map_poland" -> loadPolandMapCall(call)
                    "auto_install_map" -> autoInstallMap(call)
                    "update_resume" -> resumeUpdate()
                    "get_major_version" -> replyMajorVersion(result)
                    "remove_previous_download" -> removePreviousDownload()
                    "get_id" -> replyId(result)
                    "was_map_downloading" -> replyWasMapDownloading(result)
                    "is_internal_storage" -> replyIsInternalStorage(call, result)
                    "update_pause" -> pauseUpdate()
                    "update_stop" -> stopUpdate()
                    "is_sdcard" -> replyIsSdcard(call, result)
                    "update_map" -> updateMapCall(call)
                    "get_path_to_sdcard" -> replyPathToSdcard(result)
                    "start_previous_download" -> startPreviousDownload()
                    "is_sdcard_installed" -> replySdcardInstalled(result)
                    "quick_restart" -> quickRestart()
                    "show_splash" -> showSplash()
                    "get_path_for_map_eu" -> replyPathForEuMap(result)
                    "get_path_for_map_pl" -> replyPathForPolandMap(result)
                    "confirm_install" -> confirmInstall()
                    "get_minor_version" -> replyMinorVersion(result)
                    "get_build" -> replyBuild(result)
                    "get_server_url" -> replyServerUrl(result)
                    "onRemoveMap" -> removeMap(result)
                    "get_path_to_internal_storage" -> replyPathToInternalStorage(result)
                    "load_map_europe" -> loadEuMapCall(call)
                    "get_build_version" -> replyBuildVersion(result)
                    "get_free_space_on_sdcard_in_bytes" -> replyFreeSpaceOnSdcard(result)
                    "ask_for_resume" -> {
                        // ask_for_resume answers whether a previous download may be resumed; see
                        // postInstallAllowedReply.
                        postInstallAllowedReply(result)
                    }

                    "install_map" -> {
                        installMapCall(call)
                    }

                    else -> {}
                }
            }
    }

    /**
     * A missing "json" argument makes the call do nothing. While a download runs, a request whose
     * destination and type match the current installModel is ignored. Any other request stops the
     * service and hands over to installMapWhenNotDownloading, which waits for the service to stop.
     */
    private fun installMapCall(call: MethodCall) {
        (call.argument<String?>("json") ?: return).let {
            if (downloadUtilWrapper.isDownloadRunning) {
                val installModel = Gson().fromJson(it, InstallModel::class.java)
                // this.installModel may still be null here if no install was made since the
                // channel was created.
                if (installModel.matchesDestinationAndType(this.installModel)) return
                // After stopService, installMapWhenNotDownloading checks isDownloadRunning again
                // and retries every 500 ms until it turns false.
                downloadUtilWrapper.stopService()
                installMapWhenNotDownloading(it)
            } else {
                installMapWhenNotDownloading(it)
            }
        }
    }

    private fun quickRestart() {
        applicationNavigator?.quickRestartApplication()
    }

    private fun showSplash() {
        applicationNavigator?.showSplashScreen(false, false, true)
    }

    /**
     * Unlike install_map, this neither checks for nor waits on a running download. When "json" is
     * absent, it still starts the service with whatever updates were saved before.
     */
    private fun autoInstallMap(call: MethodCall) {
        val json = call.argument<String?>("json")
        json?.let {
            val installModel = Gson().fromJson(json, InstallModel::class.java)
            this.installModel = installModel
            // The model is applied to installedMapWrapper before its update list is built and
            // saved, the same order used in installMapWhenNotDownloading.
            installedMapWrapper.applyUpdate(installModel)
            val updateInfoList = installedMapWrapper.getUpdateInfoList(installModel)
            downloadUtilWrapper.saveUpdates(updateInfoList)
        }
        downloadUtilWrapper.startService()
    }

    /**
     * Polls through LibCore.postMainDelayed until no download is running, with no retry limit. It
     * then parses, stores and applies the model. A map already on storage is reloaded in place.
     * Otherwise the update list is saved and the download service started.
     */
    private fun installMapWhenNotDownloading(json: String) {
        if (downloadUtilWrapper.isDownloadRunning) {
            // Example: if the service stops 1.2 s after the first check, the checks at 0.5 s and
            // 1.0 s repost, and the one at 1.5 s proceeds.
            LibCore.postMainDelayed({ installMapWhenNotDownloading(json) }, 500L)
            return
        }
        val installModel = Gson().fromJson(json, InstallModel::class.java)
        this.installModel = installModel
        installedMapWrapper.applyUpdate(installModel)
        if (installModel.isMapOnStorage) {
            // Launched in GlobalScope, so the reload continues even if the activity goes away.
            // Steps run in order: prepare files, reload, then initialise after the load.
            GlobalScope.launch(Dispatchers.Main) {
                mapSessionInitUseCase.ensureFilesPrepared()
                val loadError = reloadMapUseCase.reloadMapSafely()
                // Services are started only when the reload returns NO_ERROR and tryInitAfterLoad
                // reports success. Any other outcome skips ensureServicesRunning.
                if (loadError == LoadError.NO_ERROR) {
                    val mapInitialized = mapSessionInitUseCase.tryInitAfterLoad()
                    if (mapInitialized) {
                        // postMain runs ensureServicesRunning as a later main-loop message, after
                        // this coroutine step.
                        LibCore.postMain {
                            ensureServicesRunning()
                        }
                    }
                }
                // Runs after the load attempt whether or not it succeeded. Settings are reloaded
                // only when a country is set.
                val value = licenseManagerWrapper.getCountry()
                if (!value.isEmpty()) {
                    licenseManagerWrapper.reloadSettings()
                }
            }
        } else {
            val updateInfoList = installedMapWrapper.getUpdateInfoList(installModel)
            downloadUtilWrapper.saveUpdates(updateInfoList)
            downloadUtilWrapper.startService()
        }
    }

    /**
     * App services are started only when AppBase reports they were not started yet, so repeated
     * installs do not start them twice. The location permission request runs on every call while
     * the permission is missing.
     */
    private fun ensureServicesRunning() {
        if (!AppBase.isServicesWereStarted()) {
            ApplicationServiceManager.start()
            AppBase.getAppBase().startServices()
        }
        if (!LocationPermissionChecker.getInstance().hasLocationPermission(AppBase.getAppCtx())) {
            BaseActivityObject.setAskLocationPermissionIntentSentTimeout(0L)
            GpsStateAwareApplication.askForLocationPermission()
        }
    }

    /**
     * MethodChannel.Result must be answered on the platform main thread, so every reply is posted
     * through mainLoopHandler.
     */
    private fun replyWithValue(value: Any?, result: MethodChannel.Result) {
        mainLoopHandler.post { result.success(value) }
    }

    /**
     * The supplier runs right away on the calling thread. Only the reply itself is posted.
     */
    private fun replyWithSupplier(supplier: () -> Any?, result: MethodChannel.Result) {
        replyWithValue(supplier(), result)
    }

    /**
     * get_major_version answers with installedMapWrapper.getRegion(). Like the other reply*
     * methods, the answer is whatever the named getter returns.
     */
    private fun replyMajorVersion(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getRegion, result)
    }

    /**
     * get_minor_version answers with the map path from installedMapWrapper.
     */
    private fun replyMinorVersion(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getMapPath, result)
    }

    /**
     * get_build answers with the map URL.
     */
    private fun replyBuild(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getMapUrl, result)
    }

    /**
     * get_server_url answers with installedMapWrapper.title.
     */
    private fun replyServerUrl(result: MethodChannel.Result) {
        replyWithValue(installedMapWrapper.title, result)
    }

    private fun replyBuildVersion(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getMapVersion, result)
    }

    /**
     * is_sdcard_installed answers with isMapUpdatable.
     */
    private fun replySdcardInstalled(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::isMapUpdatable, result)
    }

    private fun replyId(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getId, result)
    }

    /**
     * was_map_downloading answers with downloadUtilWrapper.isProtected, the same value
     * postInstallAllowedReply requires to be true.
     */
    private fun replyWasMapDownloading(result: MethodChannel.Result) {
        replyWithSupplier(downloadUtilWrapper::isProtected, result)
    }

    /**
     * is_installed_map_eu answers with isRestartRequired.
     */
    private fun replyIsInstalledMapEu(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::isRestartRequired, result)
    }

    private fun pauseUpdate() {
        downloadServiceRepository.pauseDownload()
    }

    /**
     * If the service is running, the repository is asked to resume. Otherwise a fresh service
     * start uses the updates saved earlier by saveUpdates.
     */
    private fun resumeUpdate() {
        if (downloadUtilWrapper.isDownloadRunning) {
            downloadServiceRepository.resumeDownload()
        } else {
            downloadUtilWrapper.startService()
        }
    }

    private fun stopUpdate() {
        downloadUtilWrapper.stopService()
    }

    /**
     * remove_previous_download only calls setDownloadEnabled; no files are touched in this method.
     */
    private fun removePreviousDownload() {
        downloadUtilWrapper.setDownloadEnabled()
    }

    private fun startPreviousDownload() {
        // Decides on DownloadWorker.isRunning here, where resumeUpdate uses
        // downloadUtilWrapper.isDownloadRunning.
        if (DownloadWorker.isRunning) {
            downloadServiceRepository.resumeDownload()
        } else {
            downloadUtilWrapper.startService()
        }
    }

    /**
     * Clears MapItemCache and replies null, so Dart receives a completion with no value.
     */
    private fun removeMap(result: MethodChannel.Result) {
        MapItemCache.clearCache()
        replyWithValue(null, result)
    }

    /**
     * A missing "path" argument returns without replying. The answer comes from
     * installedMapWrapper.hasMap(path).
     */
    private fun replyIsInternalStorage(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String?>("path") ?: return
        replyWithSupplier({ installedMapWrapper.hasMap(path) }, result)
    }

    private fun replyFreeSpaceOnSdcard(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getMapSize, result)
    }

    /**
     * A missing "path" argument returns without replying. The answer comes from
     * isMapDownloaded(path).
     */
    private fun replyIsSdcard(call: MethodCall, result: MethodChannel.Result) {
        val path = call.argument<String?>("path") ?: return
        replyWithSupplier({ installedMapWrapper.isMapDownloaded(path) }, result)
    }

    /**
     * get_path_to_sdcard answers with diskSpaceWrapper.versionName.
     */
    private fun replyPathToSdcard(result: MethodChannel.Result) {
        replyWithValue(diskSpaceWrapper.versionName, result)
    }

    /**
     * isMapUpdating is read inside a GlobalScope coroutine on the default dispatcher, off the
     * platform thread. replyWithValue still posts the answer back to the main handler.
     */
    private fun replyIsInstalledMapPl(result: MethodChannel.Result) {
        GlobalScope.launch {
            replyWithValue(installedMapWrapper.isMapUpdating, result)
        }
    }

    private fun replyPathForPolandMap(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getCountryCode, result)
    }

    /**
     * get_path_for_map_eu answers with installedMapWrapper.getDownloadUrl().
     */
    private fun replyPathForEuMap(result: MethodChannel.Result) {
        replyWithSupplier(installedMapWrapper::getDownloadUrl, result)
    }

    /**
     * get_path_to_internal_storage answers with diskSpaceWrapper.model.
     */
    private fun replyPathToInternalStorage(result: MethodChannel.Result) {
        replyWithValue(diskSpaceWrapper.model, result)
    }

    /**
     * confirm_install calls release() on firstRunNavigator.
     */
    private fun confirmInstall() {
        firstRunNavigator.release()
    }

    /**
     * Without a "path" argument nothing happens. An available map gets setDownloadUrl(path);
     * otherwise loadMapEuAfterRestart(path) runs once the dialog is confirmed.
     */
    private fun loadEuMapCall(call: MethodCall) {
        call.argument<String?>("path")?.let { path ->
            switchMapEngine(
                pline = path,
                ifInstalled = { this.installedMapWrapper.setDownloadUrl(path) },
                ifNotInstalled = { this.installedMapWrapper.loadMapEuAfterRestart(path) }
            )
        }
    }

    /**
     * The Poland variant of loadEuMapCall: setMapName for an available map, or
     * loadMapPlAfterRestart after the dialog is confirmed.
     */
    private fun loadPolandMapCall(call: MethodCall) {
        call.argument<String?>("path")?.let { path ->
            switchMapEngine(
                pline = path,
                ifInstalled = { this.installedMapWrapper.setMapName(path) },
                ifNotInstalled = { this.installedMapWrapper.loadMapPlAfterRestart(path) }
            )
        }
    }

    /**
     * If the map is available, the map screen opens first and ifInstalled runs right after.
     * Otherwise a common alert with restart and no buttons is shown. Only confirming runs
     * ifNotInstalled and then restarts the app; choosing no does nothing.
     */
    private fun switchMapEngine(
        pline: String,
        ifInstalled: () -> Unit,
        ifNotInstalled: () -> Unit
    ) {
        if (installedMapWrapper.isMapAvailable(pline)) {
            applicationNavigator?.openMap()
            ifInstalled()
            return
        }
        val virtualTitle: String = this.resourceProvider.getString(R.string.switch_map_for_other_engine)
        this.dialogsRepository.onDayUpdated(
            // Mask 29660: the name, title, confirm callback and the yes/no texts are given.
            DialogEntity(
                "commonAlertDialog",
                virtualTitle,
                null, null, false,
                {
                    // ifNotInstalled runs before restartApplication, so its effect is applied
                    // before the relaunch begins.
                    ifNotInstalled()
                    this.applicationNavigator?.restartApplication()
                },
                null, null, null, false,
                this.resourceProvider.getString(R.string.s_app_restart),
                this.resourceProvider.getString(R.string.no),
                0, 0, false, 29660, null
            )
        )
    }

    /**
     * Sends the enum constant's name, for example POLAND, as the argument of updateLoadMapType.
     */
    private fun postLoadMapType(loadedMap: MapRepository.MapType) {
        mainLoopHandler.post { invokeMethod("updateLoadMapType", loadedMap.name) }
    }

    private fun postMapWaitingForInstall(isWaiting: Boolean) {
        mainLoopHandler.post { invokeMethod("mapIsWaitingForInstall", isWaiting) }
    }

    private fun postMapLoadState(isLoaded: Boolean) {
        mainLoopHandler.post { invokeMethod("updateMapLoad", isLoaded) }
    }

    /**
     * Only null, COMPLETED and CANCELED count as inactive. Every other state counts as active,
     * including PAUSED, ERROR and PAUSED_FOR_RETRY.
     */
    private fun updateDownloadReaders(state: DownloadServiceState?) {
        val downloadActive: Boolean = when (state) {
            null, DownloadServiceState.COMPLETED, DownloadServiceState.CANCELED -> false
            else -> {
                true
            }
        }
        postDownloadReadersState(downloadActive)
    }

    private fun postDownloadReadersState(downloadActive: Boolean) {
        mainLoopHandler.post { invokeMethod("updateDownloadReadersState", downloadActive) }
    }

    /**
     * The JSON is built on the calling thread before posting. An inactive model sends
     * resetMapDownloadData with a null argument instead of the JSON.
     */
    private fun postDownloadData(model: MapDownloadModel) {
        val json = Gson().toJson(model)
        mainLoopHandler.post {
            if (model.isDownloadActive) {
                invokeMethod("updateMapDownloadData", json)
            } else {
                invokeMethod("resetMapDownloadData", null)
            }
        }
    }

    /**
     * Answers true only when no download is running, isProtected is true and the wrapper is not
     * blocked. Example: running=false, protected=true, blocked=false gives true. Any running
     * download gives false.
     */
    private fun postInstallAllowedReply(result: MethodChannel.Result) {
        mainLoopHandler.post {
            result.success(!downloadUtilWrapper.isDownloadRunning && downloadUtilWrapper.isProtected() && !downloadUtilWrapper.isBlocked)
        }
    }

    /**
     * States are compared with equals, so consecutive snapshots producing the same model, such as
     * repeated ticks at the same percentage, send nothing.
     */
    private fun updateMapState(newState: UpdateMapModel) {
        if (mapState != newState) {
            mapState = newState
            val json = Gson().toJson(newState)
            mainLoopHandler.post {
                invokeMethod("updateMap", json)
            }
        }
    }

    /**
     * Returns silently, without subscribing, when no activity is attached. Work is subscribed on
     * secondaryProvider and delivered on primaryProvider. The Disposable from forEach goes to
     * activity.onEvent, which owns its lifetime.
     */
    fun observeMapRepository() {
        val activity: DisposableEventListener = this.activityRef?.get() ?: run {
            logger?.verbose("No activity available for observeMapRepository")
            return
        }

        mapRepository.observeMapType()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .forEach { mapType: MapRepository.MapType? ->
                applyMapType(mapType)
            }.let(activity::onEvent)
    }

    fun hasNavigator(): Boolean {
        return applicationNavigator != null
    }

    /**
     * activityRef must be set before the three observe calls, because each one reads it and
     * returns without subscribing when it is empty. Each call hands new disposables to the given
     * activity.
     */
    fun attachActivity(
        disposableActivity: DisposableEventListener,
        applicationNavigator: SearchNavigator
    ) {
        logger?.info("Setting up InstallChannel with Activity - disposableActivity: ${disposableActivity::class.java.simpleName}")
        FirebaseCrashlytics.getInstance()
            .log("Setting up InstallChannel with Activity - disposableActivity: ${disposableActivity::class.java.simpleName}")

        this.activityRef = WeakReference<DisposableEventListener?>(disposableActivity)
        this.applicationNavigator = applicationNavigator
        observeDownloadState()
        observeLoadMapRepository()
        observeMapRepository()
    }

    /**
     * Delegates directly to attachActivity.
     */
    fun setupWithActivity(
        disposableActivity: DisposableEventListener,
        applicationNavigator: SearchNavigator
    ) {
        attachActivity(disposableActivity, applicationNavigator)
    }

    /**
     * Same pattern as observeMapRepository, but for load results, which handleLoadResult turns
     * into updateMapLoad events.
     */
    fun observeLoadMapRepository() {
        val activity: DisposableEventListener = this.activityRef?.get() ?: run {
            logger?.verbose("No activity available for observeLoadMapRepository")
            return
        }

        loadMapRepository.observe()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .forEach { loadError: LoadError ->
                handleLoadResult(loadError)
            }.let(activity::onEvent)
    }

    /**
     * A null error is recorded to Crashlytics as a NullPointerException and reported as not
     * loaded. Otherwise Dart gets updateMapLoad true only for NO_ERROR. Internal load errors get
     * an extra dialog only when no activity is attached.
     */
    fun handleLoadResult(loadError: LoadError?) {
        if (loadError == null) {
            logger?.warn("Received null LoadError in InstallChannel.onUpdateMapLoad")
            FirebaseCrashlytics.getInstance()
                .recordException(NullPointerException("Null loadError in InstallChannel.onUpdateMapLoad"))
            postMapLoadState(false)
            return
        }

        postMapLoadState(loadError == LoadError.NO_ERROR)

        if (loadError.isInternalLoadError) {
            // Without an activity, the error can only be shown through Android Auto
            val activity = activityRef?.get()
            if (activity == null) {
                try {
                    // The car dialog is shown only while the car app is active. Otherwise the
                    // error has no visible dialog here.
                    if (AutoMapaCarAppService.isCarAppActive()) {
                        logger?.info("Showing map loading error dialog in Android Auto mode: $loadError")

                        // The service is reached through a reference that may already be cleared.
                        // In that case the dialog is skipped.
                        val autoMapaService = AutoMapaCarAppService.getServiceReference()
                            ?.get()

                        if (autoMapaService != null) {
                            // Show Android Auto alert dialog
                            autoMapaService.showResourceDialog(
                                R.string.s_information,
                                R.string.download_error,
                                null,
                                DialogInterface.OnClickListener { _, _ ->
                                    logger?.info("Map loading error acknowledged in Android Auto")
                                }
                            )
                        }

                    }
                } catch (e: Exception) {
                    // Any exception while showing the car dialog is caught and recorded, so it
                    // does not end the Rx subscription delivering load results.
                    logger?.wtf(e, "Failed to show Android Auto alert for map loading error")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    // Android Auto specific setup method
    fun setupAndroidAuto(applicationNavigator: SearchNavigator) {
        // May run without any activity attached; it sets only the car navigator and its own
        // subscriptions.
        logger?.info("InstallChannel: setting up InstallChannel for Android Auto")
        this.applicationNavigator = applicationNavigator

        // doOnError records the error and the empty error consumer swallows it, so a failed stream
        // ends quietly and is not resubscribed.
        val loadMapSub = loadMapRepository.observe()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .doOnError { err ->
                FirebaseCrashlytics.getInstance().recordException(err)
                logger?.wtf(err, "Android Auto InstallChannel loadMapRepository observation error")
            }
            .subscribe({ loadError: LoadError ->
                handleLoadResult(loadError)
            }, { /* ignore */ })

        val mapRepoSub = mapRepository.observeMapType()
            .subscribeOn(appSchedulers.secondaryProvider)
            .observeOn(appSchedulers.primaryProvider)
            .doOnError { err ->
                FirebaseCrashlytics.getInstance().recordException(err)
                logger?.wtf(err, "Android Auto InstallChannel mapRepository observation error")
            }
            .subscribe({ mapType: MapRepository.MapType? ->
                applyMapType(mapType)
            }, { /* ignore */ })

        // Dispose existing disposables if any
        compositeDisposable?.dispose()
        // The previous composite is disposed just before this one replaces it, so repeated setup
        // calls do not stack car observers.
        compositeDisposable = CompositeDisposable().apply {
            add(loadMapSub)
            add(mapRepoSub)

            // The car path observes only the service state for updateDownloadReadersState. It
            // sends no updateMap or download-data events, since those come from
            // observeDownloadState.
            add(downloadServiceRepository.observeServiceState()
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .doOnError { err ->
                    FirebaseCrashlytics.getInstance().recordException(err)
                    logger?.wtf(err, "Android Auto InstallChannel downloadServiceRepository observation error")
                }
                .subscribe({ state: DownloadServiceState? ->
                    updateDownloadReaders(state)
                }, { /* ignore */ })
            )
        }

        logger?.info("InstallChannel for Android Auto setup complete")
    }

    /**
     * Sends the waiting-for-install flag once at start-up. handleCombinedState repeats it whenever
     * a download completes.
     */
    fun onInitialized() {
        logger?.info("InstallChannel initialized")
        FirebaseCrashlytics.getInstance().log("InstallChannel initialized")
        observeWaitingForInstallStatus()
    }
    /**
     * Disposes only the Android Auto subscriptions and drops the car's navigator, so the next car
     * service sets them up again. The activity observers are tied to the activity through onEvent
     * and are not touched here.
     */
    fun cleanUp() {
        logger?.info("Cleaning up InstallChannel Android Auto resources")
        compositeDisposable?.dispose()
        compositeDisposable = null
        if (applicationNavigator is AndroidAutoApplicationNavigator) applicationNavigator = null
    }

    // Main activity variant: Observes downloadServiceRepository.observeServiceState()
    fun observeDownloadState() {
        // Activity-specific download state observation
        activityRef?.get()?.let { activity ->
            downloadServiceRepository.observeServiceState()
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .doOnNext { state: DownloadServiceState? ->
                    updateDownloadReaders(state)
                }
                .subscribe()
                .let(activity::onEvent)
        }

        // combineLatest emits nothing until each of the three sources has emitted at least once.
        // After that, every new value from any one of them produces a new combined state.
        activityRef?.get()?.let { activity ->
            Observable.combineLatest(
                downloadServiceRepository.observeStatus(),
                downloadServiceRepository.observeServiceState(),
                downloadServiceRepository.observeRetryCountdown()
            ) { downloadInfoModel: ProgressEvent, downloadServiceState: DownloadServiceState, retryCountDown: Int ->
                CombinedDownloadState(
                    downloadInfoModel = downloadInfoModel,
                    downloadServiceState = downloadServiceState,
                    // Read at each change, as the page's PL/EU choice may follow its opening. With no map on disk
                    // yet (a first install) it throws: the type is then the map repository's.
                    downloadMapType = try { downloadUtilWrapper.getMapFormatType() } catch (e: Exception) { mapRepository.getMapType() },
                    retryCountDown = retryCountDown
                )
            }
                .subscribeOn(appSchedulers.secondaryProvider)
                .observeOn(appSchedulers.primaryProvider)
                .forEach { combinedState: CombinedDownloadState ->
                    handleCombinedState(combinedState)
                }
                .let(activity::onEvent)
        }
    }

    /**
     * Example: PAUSED_FOR_RETRY with a countdown of 5 gives downloadActive false, mapPaused false,
     * isErrorState true, and the formatted retry text with 5.
     */
    private fun handleCombinedState(combinedState: CombinedDownloadState) {
        val isPolandMap =
            combinedState.downloadMapType == MapRepository.MapType.POLAND
        val isEuropeMap = combinedState.downloadMapType ===
                MapRepository.MapType.EUROPE
        // The progress percentage falls back to 0 when the progress event has no total.
        val mapLoadedPercentage: Int = combinedState.downloadInfoModel.getTotal()
            ?.progressPercent ?: 0
        val downloadActive =
            combinedState.downloadServiceState === DownloadServiceState.STARTED
        val mapPaused =
            combinedState.downloadServiceState === DownloadServiceState.PAUSED
        val isErrorState = isErrorState(combinedState.downloadServiceState)

        // readyToInstall is true once the download is completed
        val readyToInstall =
            combinedState.downloadServiceState === DownloadServiceState.COMPLETED

        val downloadError = describeDownloadState(combinedState)

        val mapState = UpdateMapModel(
            isPolandMap,
            isEuropeMap,
            mapLoadedPercentage,
            downloadActive,
            mapPaused,
            isErrorState,
            readyToInstall,
            downloadError
        )

        // observeWaitingForInstallStatus runs on every COMPLETED emission. The debug-mode reset
        // below runs only on the transition into COMPLETED.
        if (combinedState.downloadServiceState === DownloadServiceState.COMPLETED) {
            observeWaitingForInstallStatus()

            // Only disable ignore version mode if we just transitioned to COMPLETED state
            // and we were previously in a different state (not already COMPLETED)
            if (lastDownloadState != DownloadServiceState.COMPLETED) {
                if (DebugProperties.getInstance().isUpdateMapIgnoringVersion) {
                    logger?.info("InstallChannel: Download transitioned to COMPLETED - disabling update map ignoring version mode")
                    DebugProperties.getInstance().resetMapIgnoringVersion()

                    // Show a toast indicating the mode has been automatically disabled
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            AppBase.getAppCtx(),
                            "Map update completed - 'Update map ignoring version' mode has been automatically disabled",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        // Update last state for next comparison
        lastDownloadState = combinedState.downloadServiceState

        // Sent only after lastDownloadState is updated. Both models come from the same snapshot.
        updateMapState(mapState)
        buildDownloadData(combinedState)
    }

    /**
     * Waiting means a current map format is set (not -1) but is not yet ready. Example:
     * currentMapFormat of -1 gives false whatever isMapFormatReady says.
     */
    private fun observeWaitingForInstallStatus() {
        GlobalScope.launch(Dispatchers.Main) {
            val isWaitingForInstall =
                downloadUtilWrapper.currentMapFormat != -1 && !downloadUtilWrapper.isMapFormatReady
            postMapWaitingForInstall(isWaitingForInstall)
        }
    }

    /**
     * PAUSED and CANCELED are not errors here. Only these four states set isErrorState.
     */
    private fun isErrorState(state: DownloadServiceState): Boolean {
        return when (state) {
            DownloadServiceState.ERROR,
            DownloadServiceState.PAUSED_FOR_RETRY,
            DownloadServiceState.PAUSED_FOR_RETRY_WIFI_CHANGED,
            DownloadServiceState.PAUSED_NOT_ENOUGH_SPACE -> true
            else -> false
        }
    }

    /**
     * For PAUSED_FOR_RETRY, a countdown of 0 or more is shown with the retry text, for example 30
     * gives the retry message with 30. A negative countdown gives download_error when the network
     * is active, otherwise network_connection_error. ERROR uses the state's own description, and
     * every other state gives an empty string.
     */
    private fun describeDownloadState(state: CombinedDownloadState): String {
        return when (state.downloadServiceState) {
            DownloadServiceState.PAUSED_NOT_ENOUGH_SPACE -> resourceProvider.getString(R.string.no_space)
            DownloadServiceState.PAUSED_FOR_RETRY -> {
                when {
                    state.retryCountDown >= 0 -> String.format(
                        resourceProvider.getString(R.string.am_download_stats_retry_in)!!,
                        state.retryCountDown
                    )

                    networkWrapper.isActive() -> resourceProvider.getString(R.string.download_error)!!
                    else -> resourceProvider.getString(R.string.network_connection_error)!!
                }
            }

            DownloadServiceState.PAUSED_FOR_RETRY_WIFI_CHANGED -> resourceProvider.getString(R.string.download_nightly_error_wifi)
            DownloadServiceState.ERROR -> state.downloadServiceState.description
            else -> ""
        }
    }

    /**
     * Bytes and ETA are -1 when the progress event has no total. Downloading is true if the
     * service is STARTED or the item status reports DOWNLOADING. The map type is "PL" only for
     * POLAND; every other type, EUROPE included, is sent as "EU".
     */
    private fun buildDownloadData(state: CombinedDownloadState) {
        val bytesTotal: Long =
            state.downloadInfoModel.getTotal()?.bytesSize ?: -1L
        val bytesTransferred: Long =
            state.downloadInfoModel.getTotal()?.bytesTransfered ?: -1L
        val etaSeconds: Int =
            state.downloadInfoModel.getTotal()?.etaSeconds ?: -1
        val isDownloading =
            state.downloadServiceState === DownloadServiceState.STARTED || state.downloadInfoModel.getInfo()
                ?.status === DownloadState.DOWNLOADING
        val isPaused =
            state.downloadServiceState === DownloadServiceState.PAUSED
        val isCompleted =
            state.downloadServiceState === DownloadServiceState.COMPLETED
        val mapType = if (state.downloadMapType == MapRepository.MapType.POLAND) "PL" else "EU"

        val downloadData = MapDownloadModel(
            bytesTotal,
            bytesTransferred,
            etaSeconds,
            isDownloading,
            isPaused,
            isCompleted,
            mapType
        )
        postDownloadData(downloadData)
    }

    /**
     * Unlike installMapWhenNotDownloading, this neither applies the model nor stores it in
     * this.installModel. It also does not stop or wait for a running download before startService.
     */
    private fun updateMapCall(call: MethodCall) {
        val json: String? = call.argument<String?>("json")
        logger?.info("updateMap called with json: $json")
        json?.let {
            val installModel = Gson().fromJson(json, InstallModel::class.java)
            logger?.info("Created installModel: $installModel")

            // Prepare update list but DO NOT apply to installedMapWrapper
            val updateInfoList = installedMapWrapper.getUpdateInfoList(installModel)
            logger?.info("Prepared update list with ${updateInfoList.size} items")

            downloadUtilWrapper.saveUpdates(updateInfoList)
            logger?.info("Stored updates, starting download service")
            downloadUtilWrapper.startService()
            logger?.info("Download service started")
        }
    }

    /**
     * Shared helper to apply map type changes to UI state.
     * Both Activity and Android Auto variants update load map type in Flutter.
     */
    private fun applyMapType(mapType: MapRepository.MapType?) {
        // Null map types are dropped, so Dart receives only real map types.
        mapType?.let {
            postLoadMapType(it)
        }
    }

    /**
     * Wrapper class for download state combining info, service state, map type, and retry countdown.
     */
    data class CombinedDownloadState(
        val downloadInfoModel: ProgressEvent,
        val downloadServiceState: DownloadServiceState,
        val downloadMapType: MapRepository.MapType,
        val retryCountDown: Int
    )
}
