/*
 * Connects Flutter's app-config method channel to the Android side: settings, license data,
 * map-engine state and device facts. Each incoming call is dispatched by name inside a coroutine
 * to a helper. Most helpers hand their reply to config.mainLoopHandler, and the setter branches
 * answer with an empty string once their helper returns. Outgoing events are all
 * channel.invokeMethod calls posted through the same handler. They are fed by Rx streams of
 * settings, preferences, map type and remote-config state, which initializeApp subscribes into
 * config.disposableDelegate. onPause raises needsReinit, and the next onResume runs initializeApp
 * again before forwarding the resume event.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.facebook.FacebookSdk
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.galnovex.common.AppBase
import pl.galnovex.common.androidauto.services.AndroidAutoService
import pl.galnovex.common.map.MapRepository
import pl.galnovex.common.jni.UnitsMode
import pl.galnovex.common.settings.SettingsValues
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import pl.galnovex.core.splitscreen.FloatingButtonService

/**
 * Every collaborator comes from config. The instance's own state is only the outgoing channel, the
 * remote-config subscription and the reinit flag.
 */
class AppConfigChannel(val config: AppConfigChannelConfig) {
    /**
     * Holds the subscription made by the latest observeRemoteConfig run. It is disposed when that
     * stream first reports an initialized value of true.
     */
    var remoteConfigSubscription: Disposable? = null
    /**
     * Only ever used for outgoing invokeMethod calls. Each of them is wrapped in
     * config.mainLoopHandler.post, so streams and callers on any thread hand the call to that
     * handler rather than invoking it directly.
     */
    val channel = MethodChannel(config.binaryMessenger, "pl.galnovex.common.flutter/appConfig")
    /**
     * Set by onPause and cleared by onResume through getAndSet. Being atomic, it is read and
     * cleared in one step even if the two run on different threads.
     */
    var needsReinit = AtomicBoolean(false)

    companion object {
        // The custom display name Flutter sets; without one the application label is used.
        private const val DISPLAY_NAME_KEY = "amAppDisplayName"

        private val logger: Logger4? by lazy { null }

        // Reads the version name of the com.google.android.gms package. API 33 and later need the
        // PackageInfoFlags overload, and earlier releases take the int-flag one. A missing package
        // yields the text "not found". A package whose versionName is null yields null, which
        // buildAboutInfo turns into "not found" as well.
        private fun googleServicesVersion(): String? {
            return try {
                val packageManager = AppContext.ctx().packageManager
                if (Build.VERSION.SDK_INT >= 33) {
                    packageManager.getPackageInfo(
                        "com.google.android.gms",
                        PackageManager.PackageInfoFlags.of(0L)
                    ).versionName
                } else {
                    packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
                "not found"
            }
        }
    }

    /**
     * Attaches the install channel to the messenger, registers the incoming-call handler, and then
     * runs initializeApp once. Any later runs of initializeApp come only from onResume.
     */
    init {
        config.installChannel.attachMainChannel(config.binaryMessenger)
        // Incoming calls are handled by this second MethodChannel object, built on the same
        // messenger and name as channel. Each reply goes through the call's own Result.
        MethodChannel(config.binaryMessenger, "pl.galnovex.common.flutter/appConfig").setMethodCallHandler { call, result ->
            GlobalScope.launch {
                // Every listed branch ends in return@launch, so result.notImplemented() is reached
                // only by a method name absent from this list. A call named, say, "getVersion"
                // falls through to it. Branch names are routed to helpers as written here, so each
                // branch's behaviour is that of the helper it calls.
                when (call.method) {
                    "getConstInstance" -> {
                        replyBuildType(result)
                        return@launch
                    }
                    "isFloatingButtonEnabled" -> {
                        replyCanRunFloatingButton(result)
                        return@launch
                    }
                    "canDrawOverlays" -> {
                        // This branch answers with the strings "true", "false" or "ignore", not a
                        // Boolean as the "isFloatingButtonEnabled" branch does.
                        replyFloatingButtonRunning(result)
                        return@launch
                    }
                    "setSpeedUnitSetting" -> {
                        // setMapName runs synchronously in the coroutine, so the title is already
                        // set when the empty reply goes out. A non-String argument makes the cast
                        // throw before any reply is sent.
                        setMapName(call)
                        result.success("")
                        return@launch
                    }
                    "swProPreserveMallMap" -> {
                        setMapNameDefault(call)
                        result.success("")
                        return@launch
                    }
                    "setEnableSaveTrace" -> {
                        // scheduleFlagUpdate only posts its work, so this empty reply can reach
                        // Flutter before AppBase.setTraceEnabled has run. The branches for
                        // setEnableStrict, setMapStyle and setEnableRemote likewise answer before
                        // their posted update runs.
                        scheduleFlagUpdate(call)
                        result.success("")
                        return@launch
                    }
                    "setEnableStrict" -> {
                        setStrictMode(call)
                        result.success("")
                        return@launch
                    }
                    "setMapStyle" -> {
                        applyMapStyleFromCall(call)
                        result.success("")
                        return@launch
                    }
                    "setEnableRemote" -> {
                        setSaveTrace(call)
                        result.success("")
                        return@launch
                    }
                    "log" -> {
                        logFromFlutter(call)
                        result.success("")
                        return@launch
                    }
                    "getMapSource" -> {
                        replyDisplayMetrics(result)
                        return@launch
                    }
                    "isCenter" -> {
                        replyRootDirectory(result)
                        return@launch
                    }
                    "isPolicemanActive" -> {
                        replyBluetoothConnected(result)
                        return@launch
                    }
                    "isRemoteConfigApplied" -> {
                        replyRemoteInstalled(result)
                        return@launch
                    }
                    "showAnnouncement" -> {
                        // The answer to this call is null. It is sent only when EventBus2's
                        // EXCLUSIVE executor runs the queued task.
                        startBackgroundCheck(result)
                        return@launch
                    }
                    "getMapName" -> {
                        replyMapName(result)
                        return@launch
                    }
                    "getAndroidAutoEnabledValue" -> {
                        replyAndroidAutoEnabled(result)
                        return@launch
                    }
                }
                result.notImplemented()
            }
        }
        initializeApp()
    }

    /**
     * Reduces the stored last map path to its base name up to the first underscore. For example
     * "/maps/europe_v3.dat" becomes "europe_v3" without its extension and then "europe". A null
     * setting gives "empty". A stored value that is literally "empty" is also returned unchanged.
     */
    fun replyLastMapName(result: MethodChannel.Result) {
        val string = AppSettings2.getLastMapName()
        var fileName = string ?: "empty"
        if (fileName != "empty" && string != null) {
            fileName = File(string).nameWithoutExtension.substringBefore("_")
        }
        config.mainLoopHandler.post {
            result.success(fileName)
        }
    }

    fun resetMapToDefault() {
        config.mainLoopHandler.post {
            channel.invokeMethod("resetToDefault", null)
        }
    }

    fun replyAppVersion(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getAppVersion())
        }
    }

    fun replyTrafficProvider(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no traffic-provider state: the reply carries none.
            result.success(null)
        }
    }

    /**
     * Writes the battery-saving flag through settingsRepository and sets the current activity's
     * delegate state to the opposite value. Nothing is done to an activity when none is current.
     */
    fun setBatterySaving(call: MethodCall) {
        val enabled = call.arguments as Boolean
        config.mainLoopHandler.post {
            config.settingsRepository.updateSaveBattery(enabled, true)
            BaseAppCompatActivity.getCurrentActivity()?.setDelegateState(!enabled)
        }
    }

    fun replyCurrentVoice(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.sharedPrefSynchronizedWrapper.getDefaultPreferences().getString(SettingsValues.SoundSettings.soundLector, null))
        }
    }

    fun replyNotSupported(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(false)
        }
    }

    /**
     * The metrics are read in the caller's thread, and only the finished map is posted. Flutter
     * receives density as a float and the screen width and height in pixels.
     */
    fun replyDisplayMetrics(result: MethodChannel.Result) {
        val metrics = AppContext.ctx().resources.displayMetrics
        val data = hashMapOf(
            "density" to metrics.density,
            "screenWidth" to metrics.widthPixels,
            "screenHeight" to metrics.heightPixels
        )
        config.mainLoopHandler.post {
            result.success(data)
        }
    }

    /**
     * Keeps the text before the first space, so "5.2.1 (123)" gives "5.2.1". A version string with
     * no space is returned whole.
     */
    fun replyAppVersionName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getAppVersion().substringBefore(" "))
        }
    }

    fun replyVoiceGuidanceActive(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // Any navigation state other than DISABLED counts as active voice guidance.
            result.success(config.settingsRepository.getNavigationState() != MessagesState.DISABLED)
        }
    }

    fun notifyMapShow() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onMapShow", null)
        }
    }

    fun notifyBlockades(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onEnableBlockades", enabled)
        }
    }

    fun replyDeviceId(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getAutomapaDeviceId())
        }
    }

    fun replyLicenseExpired(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.licenseManagerWrapper.getConfig().isExpired())
        }
    }

    /**
     * Maps the string argument through MessagesState.fromName and applies it with its third
     * argument true for every state except DISABLED. The result is read and converted before
     * posting, and only the apply step runs on the handler.
     */
    fun applyMapStyleFromCall(call: MethodCall) {
        val style = call.arguments as String
        val resolvedStyle = MessagesState.fromName(style)
        config.mainLoopHandler.post {
            config.settingsRepository.applyNavigationState(resolvedStyle, true, resolvedStyle != MessagesState.DISABLED)
        }
    }

    /**
     * The Bluetooth check runs on the calling thread. Only the Boolean result is posted.
     */
    fun replyBluetoothConnected(result: MethodChannel.Result) {
        val enabled = isBluetoothConnected()
        config.mainLoopHandler.post {
            result.success(enabled)
        }
    }

    fun replyMapsDirectory(result: MethodChannel.Result) {
        val value = config.configWrapper.getTitle()
        config.mainLoopHandler.post {
            result.success(value)
        }
    }

    fun replyMapName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getLicenseManager().getMapName())
        }
    }

    /**
     * Replies null at once while no map is loaded. Otherwise the text is built on EventBus2's MAP
     * executor and sent from that task's completion callback, so the reply comes later than this
     * post.
     */
    fun replyAboutInfo(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            if (!config.autoMapaWrapper.isMapLoaded()) {
                result.success(null)
                return@post
            }
            EventBus2.getInstance().execute<Any, String>(
                { _ -> buildAboutInfo(AppBase.getLicenseManager(), config.autoMapaWrapper, AppBase.isOnlineVersion()).toString() },
                EventBus2.ExecutorType.MAP,
                { info -> result.success(info) })
        }
    }

    fun notifyHideStatusBar(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onUpdateHideStatusBarOnTabletInLandscape", enabled)
        }
    }

    fun replyFeatureEnabled(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no such feature switch: the reply carries none.
            result.success(null)
        }
    }

    fun clearCache() {
        config.licenseManagerWrapper.clearCache()
    }

    /**
     * Kotlin's infix "and" binds tighter than "!=", so the debuggable bit is masked first and then
     * compared with zero.
     */
    fun replyBuildType(result: MethodChannel.Result) {
        val value = if (AppContext.ctx().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
        config.mainLoopHandler.post {
            result.success(value)
        }
    }

    /**
     * When the edition cache is supported, the canRun answer is sent as the text "true" or
     * "false". Otherwise the reply is "ignore", and canRun is never called.
     */
    fun replyFloatingButtonRunning(result: MethodChannel.Result) {
        if (config.autoMapaEditionCache.isCacheSupported()) {
            val enabled = FloatingButtonService.Companion().canRun(AppContext.ctx())
            val value = if (enabled) "true" else "false"
            config.mainLoopHandler.post {
                result.success(value)
            }
            return
        }
        config.mainLoopHandler.post {
            result.success("ignore")
        }
    }

    fun replyNotAvailable(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(false)
        }
    }

    fun replyVoiceName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.sharedPrefSynchronizedWrapper.getDefaultPreferences().getString(SettingsValues.SoundSettings.soundLector, null))
        }
    }

    /**
     * The reply is made from observeRadio2Din's callback, once per value that callback delivers,
     * and each value is posted to the handler. The local val shadows the property so the lambda
     * captures config directly.
     */
    fun replyRadio2DinConnected(result: MethodChannel.Result) {
        val config = this.config
        config.radio2Din.observeRadio2Din { enabled: Boolean ->
            config.mainLoopHandler.post {
                result.success(enabled)
            }
        }
    }

    fun replyDeviceModel(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(Build.MODEL)
        }
    }

    fun replyHomeAddress(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no home address: the reply carries none.
            result.success(null)
        }
    }

    /**
     * The trim predicate drops leading and trailing characters whose code is at or below the space
     * character, control characters included.
     */
    fun replyDisplayVersionTag(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getVersionTagForDisplay().trim { it <= ' ' })
        }
    }

    /**
     * A fresh install has equal first-install and last-update times, so this is true only after at
     * least one update. Any exception, including a lookup failure, gives false.
     */
    fun isAppUpdatedSinceInstall(): Boolean {
        return try {
            val packageInfo = AppContext.ctx().packageManager.getPackageInfo(AppContext.ctx().packageName, 0)
            packageInfo.lastUpdateTime > packageInfo.firstInstallTime
        } catch (e: Exception) {
            logger?.error(e, "exception at check install or update time")
            false
        }
    }

    /**
     * Replies the cached edition text only when the cache is fresh for the current license number.
     * A stale cache gives null, and loadEdition is then not called.
     */
    fun replyEdition(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            val cache = config.autoMapaEditionCache
            val licenseNumber = AppBase.getLicenseManager().getLicenseNumber()
            result.success(if (cache.isCacheFresh(licenseNumber)) cache.loadEdition(licenseNumber).toString() else null)
        }
    }

    /**
     * Reads the custom name from getPreferences(), the same preferences setDisplayName writes, not
     * from the default preferences. A missing or empty name falls back to the application label.
     */
    fun replyDisplayName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            val name = config.sharedPrefSynchronizedWrapper.getPreferences().getString(DISPLAY_NAME_KEY, null)
            result.success(if (name.isNullOrEmpty()) AppContext.ctx().applicationInfo.loadLabel(AppContext.ctx().packageManager).toString() else name)
        }
    }

    /**
     * Forwards only a non-null map type whose name is non-empty. A null or unnamed value sends
     * nothing to Flutter.
     */
    fun applyMapLoaded(gv: MapRepository.MapType?) {
        if (gv != null && gv.name.isNotEmpty()) {
            config.mainLoopHandler.post {
                channel.invokeMethod("onMapLoaded", gv.name)
            }
        }
    }

    /**
     * Replies true after opening the settings screen on the current activity, or false when no
     * activity is current. openSupportScreen follows the same pattern.
     */
    fun openSettingsScreen(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            val activity = BaseAppCompatActivity.getCurrentActivity()
            if (activity != null) {
                ExternalScreens.openSettings(activity)
                result.success(true)
                return@post
            }
            result.success(false)
        }
    }

    fun replyCanRunFloatingButton(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(FloatingButtonService.Companion().canRun(AppContext.ctx()))
        }
    }

    fun setMapName(call: MethodCall) {
        val name = call.arguments as String
        config.configWrapper.setTitle(name)
    }

    fun notifyNlyMapUpdate(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onUpdateNightlyMapUpdate", enabled)
        }
    }

    fun replyPendingDownloads(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app counts no pending map downloads: the reply carries none.
            result.success(null)
        }
    }

    fun logFromFlutter(call: MethodCall) {
        logger?.info("flutter " + (call.arguments as String))
    }

    fun replyCustomDisplayName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.sharedPrefSynchronizedWrapper.getPreferences().getString(DISPLAY_NAME_KEY, null))
        }
    }

    fun notifySaveTrace(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onEnableSaveTrace", enabled)
        }
    }

    fun replyLastDestination(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no last destination: the reply carries none.
            result.success(null)
        }
    }

    fun replyRemoteInstalled(result: MethodChannel.Result) {
        val installed = isAppUpdatedSinceInstall()
        config.mainLoopHandler.post {
            result.success(installed)
        }
    }

    fun replyTotalMaps(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no map counts: the reply carries none.
            result.success(null)
        }
    }

    /**
     * The update runs on EventBus2's EXCLUSIVE executor, and notifySaveTrace follows only after
     * updateSaveTrace returns. The event therefore reports a value that has already been applied.
     * setSaveTrace, by contrast, updates on the handler and sends no event.
     */
    fun applySaveTraceFromCall(call: MethodCall) {
        val enabled = call.arguments as Boolean
        val config = this.config
        config.mainLoopHandler.post {
            EventBus2.getInstance().execute({
                config.settingsRepository.updateSaveTrace(enabled, true)
                notifySaveTrace(enabled)
            }, EventBus2.ExecutorType.EXCLUSIVE)
        }
    }

    fun replyActivationDate(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.licenseManagerWrapper.getConfig().getActivationDateText())
        }
    }

    fun notifyEngineStartWrapper() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onEngineStart", null)
        }
    }

    fun replyEngineLoaded(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.autoMapaWrapper.isMapLoaded())
        }
    }

    /**
     * Reads the state subject's current value, which may be absent, and replies the state's name
     * or null.
     */
    fun replyAppState(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success((AppBase.getAppComponent().appState().stateSubject.getValue() as AppState.State?)?.name)
        }
    }

    fun notifyImperialUnitsWrapper(enabled: Boolean?) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onUpdateImperialUnits", enabled)
        }
    }

    /**
     * Hands the string argument to configWrapper.showMessage synchronously, on whatever thread
     * calls it.
     */
    fun setMapNameDefault(call: MethodCall) {
        val name = call.arguments as String
        config.configWrapper.showMessage(name)
    }

    fun replyAndroidAutoEnabled(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.autoMapaCarAppRepository.getConnectionState() != AndroidAutoService.ConnectionState.DISABLED)
        }
    }

    fun replyVersionTag(result: MethodChannel.Result) {
        val value = AppBase.getVersionTag()
        config.mainLoopHandler.post {
            result.success(value)
        }
    }

    fun notifyTruck(enabled: Boolean?) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onUpdateTruck", enabled)
        }
    }

    /**
     * Replies the publish date's time value, or null when the engine reports no publish date.
     */
    fun replyMapDate(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.autoMapaWrapper.getMapPublishDate()?.time)
        }
    }

    fun replyUpdateAvailable(result: MethodChannel.Result) {
        val value = config.installedMapWrapper.isMapUpdatable()
        config.mainLoopHandler.post {
            result.success(value)
        }
    }

    /**
     * Flutter receives the state's key, not its name. applyMapStyleFromCall, in the other
     * direction, resolves a name through fromName.
     */
    fun notifySoundSettingsWrapper(soundSetting: MessagesState) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onUpdateSoundSettings", soundSetting.key)
        }
    }

    /**
     * Appends one "label: value" line and returns the same builder. For example appendLine(b,
     * "ver", "1.0") adds "ver: 1.0\n".
     */
    fun appendLine(builder: StringBuilder, label: String, value: String): StringBuilder {
        builder.append(label).append(": ").append(value).append("\n")
        return builder
    }

    fun notifyEngineSecond() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onSecondEngine", null)
        }
    }

    fun refreshLicense() {
        config.licenseManagerWrapper.reloadSettings()
    }

    /**
     * Lays out "name: …", then a separator line, then the engine and library lines, and then the
     * separator again before the Android, Facebook, Google Services and Flutter lines. Online, the
     * separator is the server version text, which must be non-null because "!!" throws otherwise.
     * Offline, the separator is the map version, and the supported-version lines and the
     * installed-map line are added between the two separators.
     */
    fun buildAboutInfo(appInfo: LicenseManagerWrapper, engineInfo: AutoMapaWrapper, online: Boolean): StringBuilder {
        val separator: String = if (online) {
            engineInfo.getMapServerVersions()!!
        } else {
            engineInfo.getMapVersion().toString()
        }
        val builder = StringBuilder()
        appendLine(builder, "name", appInfo.getMapName())
        builder.append(separator)
        builder.append("\n")
        appendLine(builder, "ver", appInfo.getVersion())
        appendLine(builder, "aqc", engineInfo.getAqCVersion())
        appendLine(builder, "mfc", engineInfo.getFakeMfcVersion())
        appendLine(builder, "bst", engineInfo.getBstVersion() ?: "null")
        appendLine(builder, "BOOST", engineInfo.getBoostVersion() ?: "null")
        appendLine(builder, "NDK", "28.2.13676358")
        if (!online) {
            // Versions and patterns are read pairwise by index, so the patterns must be at least as long
            // as the versions.
            for (i in MapConstants.SUPPORTED_MAP_VERSIONS.indices) {
                // Each line pairs the version and the pattern at index i. With two supported
                // versions this writes "sup[0]" and "sup[1]".
                appendLine(
                    builder,
                    "sup[$i]",
                    MapFileUtils.MapVersion2(MapConstants.SUPPORTED_MAP_VERSIONS[i], MapConstants.SUPPORTED_MAP_PATTERNS[i]).toString()
                )
            }
            appendLine(builder, "map", MapFileUtils.getInstalledMapInfo().toString())
        }
        builder.append(separator)
        builder.append("\n")
        appendLine(builder, "Android SDK", Build.VERSION.SDK_INT.toString())
        appendLine(builder, "Android OS", Build.VERSION.RELEASE)
        appendLine(builder, "Facebook SDK", FacebookSdk.getSdkVersion())
        appendLine(builder, "Google Services", googleServicesVersion() ?: "not found")
        appendLine(builder, "Flutter", getFlutterVersion())
        return builder
    }

    fun replyMapStyle(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no map-style setting: the reply carries none.
            result.success(null)
        }
    }

    fun replyRouteMode(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no route-mode setting: the reply carries none.
            result.success(null)
        }
    }

    /**
     * Queues a task on EventBus2's EXCLUSIVE executor whose only work is the null reply. The
     * answer is therefore sent only when that executor reaches the task.
     */
    fun startBackgroundCheck(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            EventBus2.getInstance().execute({
                result.success(null)
            }, EventBus2.ExecutorType.EXCLUSIVE)
        }
    }

    fun replyTrial(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.licenseManagerWrapper.getConfig().isTrial())
        }
    }

    fun replyExpirationDate(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getLicenseManager().getExpiryDate())
        }
    }

    fun openSupportScreen(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            val activity = BaseAppCompatActivity.getCurrentActivity()
            if (activity != null) {
                ExternalScreens.openSupport(activity)
                result.success(true)
                return@post
            }
            result.success(false)
        }
    }

    fun onResume() {
        // getAndSet clears the flag while reading it, so initializeApp runs at most once for each
        // onPause, even if onResume is called twice. Each run adds a further set of subscriptions
        // to config.disposableDelegate.
        if (needsReinit.getAndSet(false)) {
            initializeApp()
        }
        config.mainLoopHandler.post {
            channel.invokeMethod("onResume", null)
        }
    }

    /**
     * Updates save trace on the handler without calling notifySaveTrace. Any event then depends on
     * the repository's own streams.
     */
    fun setSaveTrace(call: MethodCall) {
        val enabled = call.arguments as Boolean
        config.mainLoopHandler.post {
            config.settingsRepository.updateSaveTrace(enabled, true)
        }
    }

    fun notifyRemoteConfigInitialized() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onRemoteConfigInitialized", null)
        }
    }

    fun replyLicenseType(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.licenseManagerWrapper.getConfig().getLicenseType())
        }
    }

    /**
     * On Android 12 (S) and later the BLUETOOTH_CONNECT permission is checked here, and a missing
     * grant gives false. Earlier releases skip that check. No adapter or a disabled adapter also
     * gives false. Otherwise the result is true when either the headset or the A2DP profile
     * reports STATE_CONNECTED.
     */
    @SuppressLint("MissingPermission")
    fun isBluetoothConnected(): Boolean {
        val context = AppContext.ctx()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permission = Manifest.permission.BLUETOOTH_CONNECT
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        if (!adapter.isEnabled) {
            return false
        }
        val headset = adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        val a2dp = adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
        return headset || a2dp
    }

    fun replyRouteLength(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The engine API gives no route length: the reply carries none.
            result.success(null)
        }
    }

    fun sendRemoteRequest() {
        config.remoteConfigRepository.refresh()
    }

    fun replyMapUpdates(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no map counts: the reply carries none.
            result.success(null)
        }
    }

    fun refreshConfig() {
        config.configWrapper.refresh()
    }

    /**
     * Each map type the repository emits passes through applyMapLoaded. The subscription joins the
     * others in config.disposableDelegate.
     */
    fun subscribeToMapState() {
        config.disposableDelegate.add(
            config.mapRepository.observeMapType().doOnNext(this::applyMapLoaded).subscribe())
    }

    /**
     * Adds " (ahb)" to the base text when BuildFlags.isAhb() is true. For example the base alone
     * becomes "<base> (ahb)".
     */
    fun getFlutterVersion(): String {
        val base = "3.47.5"
        return when {
            BuildFlags.isAhb() -> "$base (ahb)"
            else -> base
        }
    }

    fun replyUnitSystem(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.sharedPrefSynchronizedWrapper.getDefaultPreferences().getString(SettingsValues.GeneralSettings.generalUnitsKey, SettingsValues.GeneralSettings.generalUnitsDefault))
        }
    }

    fun replyRequestPending(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // No remote-config fetch is tracked as pending: the reply carries none.
            result.success(null)
        }
    }

    fun replyBuildNumber(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getBuildNumber())
        }
    }

    fun replyDebugFlag(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(DebugFlags.enabled)
        }
    }

    fun replyNotEnabled(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(false)
        }
    }

    fun notifyNightMode(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onEnableNightMode", enabled)
        }
    }

    fun replyDownloadedMaps(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            // The app keeps no map counts: the reply carries none.
            result.success(null)
        }
    }

    /**
     * Every stream is subscribed at once. The preference-based ones emit their current value
     * immediately, so each initializeApp run pushes the current truck, nightly-update and units
     * state to Flutter.
     */
    @SuppressLint("CheckResult")
    fun subscribeToRemoteConfigs() {
        // Each settings stream forwards to a notify method that posts the matching invokeMethod.
        // The subscriptions live in config.disposableDelegate, so whoever disposes that container ends
        // them. The repository's observers are named apart from the subjects they return (first commit):
        // night mode is observeTrafficInformation, the trace option observeNightMode, save battery observeTrace,
        // the status bar observeSaveTrace.
        config.disposableDelegate.add(
            config.settingsRepository.observeTrafficInformation().doOnNext(this::notifyNightMode).subscribe())
        config.disposableDelegate.add(
            preferenceChanges(SettingsValues.VehicleSettings.truckIsTruckKey) { it.getBoolean(SettingsValues.VehicleSettings.truckIsTruckKey, false) }
                .doOnNext(this::notifyTruck).subscribe())
        // The value is read from the use case each time its key changes, not from the preferences
        // passed in.
        config.disposableDelegate.add(
            preferenceChanges(config.nightlyAutoUpdateOptionUseCase.getKey2()) { config.nightlyAutoUpdateOptionUseCase.isAutoNightlyUpdate() }
                .doOnNext(this::notifyNlyMapUpdate).subscribe())
        config.disposableDelegate.add(
            config.settingsRepository.observeNavigationState().doOnNext(this::notifySoundSettingsWrapper).subscribe())
        config.disposableDelegate.add(
            config.settingsRepository.observeTrace().doOnNext(this::notifySaveBattery).subscribe())
        config.disposableDelegate.add(
            config.settingsRepository.observeNightMode().doOnNext(this::notifySaveTrace).subscribe())
        config.disposableDelegate.add(
            config.settingsRepository.observeBlockadesEnabled().doOnNext(this::notifyBlockades).subscribe())
        config.disposableDelegate.add(
            preferenceChanges(SettingsValues.GeneralSettings.generalUnitsKey) {
                it.getString(SettingsValues.GeneralSettings.generalUnitsKey, SettingsValues.GeneralSettings.generalUnitsDefault) == UnitsMode.IMPERIAL.name
            }.doOnNext(this::notifyImperialUnitsWrapper).subscribe())
        config.disposableDelegate.add(
            config.settingsRepository.observeSaveTrace().doOnNext(this::notifyHideStatusBar).subscribe())
    }

    /**
     * Emits read(preferences) at once and each time the given key of the default preferences changes
     * (as the settings screens write it); disposing the subscription unregisters the listener.
     */
    fun <T : Any> preferenceChanges(key: String, read: (SharedPreferences) -> T): Observable<T> {
        // The preferences are fetched once, when the Observable is built, not on each
        // subscription.
        val preferences = config.sharedPrefSynchronizedWrapper.getDefaultPreferences()
        return Observable.create { emitter ->
            emitter.onNext(read(preferences))
            // changedKey is compared against the watched key, and a null key never matches.
            // Changes to other keys emit nothing.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
                if (changedKey == key) emitter.onNext(read(changed))
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // SharedPreferences keeps listeners only weakly. This cancellable lambda holds the
            // listener strongly while the subscription lives and unregisters it on disposal.
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    /**
     * Channels, listeners and settings are prepared before any stream is subscribed.
     */
    fun initializeApp() {
        config.mapCloudAnalyticsChannel.fetchMapCloudInfo()

        config.mapCloudListener.registerFlutterChannel()

        config.deepLinkChannel.subscribe()

        config.settingsRepository.initialize()

        config.themeChannel.initialize()

        subscribeToRemoteConfigs()
        subscribeToMapState()
        observeRemoteConfig()

        // Only a secondary engine is told anything here, through onSecondEngine. notifyMainEngine
        // is not called from initializeApp.
        if (!config.mainEngine) {
            notifyEngineSecond()
        }
    }

    fun replyMapVersion(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getLicenseManager().getMapVersionForDisplay())
        }
    }

    /**
     * Keeps the text between " (" and the next ")", so "5.2.1 (123)" gives "123". Without " (",
     * substringAfter returns the whole string, which is then cut before any ")".
     */
    fun replyAppBuildName(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(AppBase.getAppVersion().substringAfter(" (").substringBefore(")"))
        }
    }

    fun replyTrafficStatus(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(config.licenseManagerWrapper.isTrafficEnabled())
        }
    }

    /**
     * Stores the Boolean argument under the exact-street search key of the general settings. The
     * write runs on the handler.
     */
    fun setStrictMode(call: MethodCall) {
        val enabled = call.arguments as Boolean
        config.mainLoopHandler.post {
            config.sharedPrefSynchronizedWrapper.putValue(SettingsValues.GeneralSettings.generalSearchOnlyExactStreetsKey, enabled)
        }
    }

    @SuppressLint("CheckResult")
    fun observeRemoteConfig() {
        // remoteConfigSubscription is assigned only after subscribe() returns. An initialized
        // value delivered during subscribe() therefore disposes the previous subscription, if
        // there is one, and leaves this one running.
        val subscription = config.remoteConfigRepository.initializedEvents()
            .doOnNext { initialized ->
                if (initialized) {
                    remoteConfigSubscription?.dispose()
                    notifyRemoteConfigInitialized()
                }
            }
            .doOnError { e -> logger?.wtf(e, "observeRemoteConfigRepository") }
            .subscribe()
        remoteConfigSubscription = subscription
        subscription?.let { config.disposableDelegate.add(it) }
    }

    fun replyVoiceLanguage(result: MethodChannel.Result) {
        config.mainLoopHandler.post {
            result.success(Language.getDefault().getLocaleIsoCode())
        }
    }

    fun notifyMainEngine() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onMainEngine", true)
        }
    }

    fun replyRootDirectory(result: MethodChannel.Result) {
        val value = config.autoMapaDirectoriesWrapper.getTitle()
        config.mainLoopHandler.post {
            result.success(value)
        }
    }

    /**
     * The flag is raised before the event is posted. Several pauses in a row still cause a single
     * initializeApp run at the next onResume.
     */
    fun onPause() {
        needsReinit.set(true)
        config.mainLoopHandler.post {
            channel.invokeMethod("onPause", null)
        }
    }

    fun notifyAppExit() {
        config.mainLoopHandler.post {
            channel.invokeMethod("onAppExit", null)
        }
    }

    fun notifySaveBattery(enabled: Boolean) {
        config.mainLoopHandler.post {
            channel.invokeMethod("onEnableSaveBattery", enabled)
        }
    }

    /**
     * The argument is cast on the calling thread. AppBase.setTraceEnabled then runs later, on
     * EventBus2's EXCLUSIVE executor, after a hop through the handler.
     */
    fun scheduleFlagUpdate(call: MethodCall) {
        val enabled = call.arguments as Boolean
        config.mainLoopHandler.post {
            EventBus2.getInstance().execute({
                AppBase.setTraceEnabled(enabled)
            }, EventBus2.ExecutorType.EXCLUSIVE)
        }
    }

    /**
     * Unlike the other setters, the argument is cast inside the posted block. A non-String
     * argument therefore fails on the handler's thread, not on the caller's.
     */
    fun setDisplayName(call: MethodCall) {
        config.mainLoopHandler.post {
            val name = call.arguments as String
            config.sharedPrefSynchronizedWrapper.putValue(DISPLAY_NAME_KEY, name)
        }
    }
}
