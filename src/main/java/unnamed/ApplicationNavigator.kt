/*
 * Connects a Flutter method channel to native screens. registerChannel maps each incoming method
 * name to a call on config's application or settings navigator, or to a local helper in this
 * class. Most helpers read the activity from config.activityRef and dereference it with !!, so
 * they throw if that activity has already been collected. Only the audio-permission branch and the
 * unknown-method branch answer through result; the other branches send no reply.
 */
package unnamed

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.info.SplashScreenActivity

class ApplicationNavigator(private val config: ApplicationNavigatorChannelConfig) {
    /**
     * Built when ApplicationNavigator is constructed; if the splash helper is null, the !! in
     * PageNavigator's constructor throws and construction fails.
     */
    private val navigator = PageNavigator(AppBase.getAppComponent().getSplashHelper())

    /**
     * Declared inner so it can read the outer config and act on the same activity as the channel
     * handlers.
     */
    internal inner class PageNavigator(splashCloseHelper: SplashHelper?) : BaseNavigator(splashCloseHelper!!) {
        override fun proceedToMapView(pageName: String) {
            val activity: Activity? = config.activityRef.get()
            // Opens the named page on the current activity; throws if the weak reference has been
            // cleared.
            SplashScreenActivity.showPage(activity!!, pageName)
        }

        override fun getContext(): Context {
            // Gives BaseNavigator the activity itself as its Context, so the same !! rule applies.
            return config.activityRef.get()!!
        }
    }

    fun registerChannel(messenger: BinaryMessenger) {
        // The Dart side must use exactly this channel name, or no calls arrive.
        MethodChannel(messenger, "pl.galnovex.common.flutter/applicationNavigator")
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "goToMap" -> goToMap()
                    "showMapFeedback" -> config.applicationNavigator.showMapFeedback(true)
                    "purchaseSubscription" -> config.applicationNavigator.purchaseSubscription(call.arguments as String)
                    "showPurchase" -> config.applicationNavigator.showPurchase()
                    "backToMap" -> config.applicationNavigator.openMap()
                    "showMapCloudLogin" -> config.applicationNavigator.showLoginToMapCloud()
                    "showBlockades" -> config.applicationNavigator.openBlockadeList()
                    "showObtainLicenseForPhoneNumber" -> config.applicationNavigator.showObtainLicenseForPhoneNumber(call.arguments as String)
                    "showPurchaseLicense" -> config.applicationNavigator.showPurchaseLicense()
                    "closeApp" -> closeApp()
                    "showAppUpdate" -> config.applicationNavigator.showAppUpdate()
                    "showPurchaseUpdate" -> config.applicationNavigator.openBuyUpdate()
                    "restartApp" -> {
                        // Restarting hands the current activity to closeWrapper.
                        config.closeWrapper.onActivity(
                            config.activityRef.get()!!
                        )
                    }
                    "showDownload" -> config.applicationNavigator.showDownload()
                    "showTrace" -> config.applicationNavigator.openTraces()
                    "showPoiList" -> config.applicationNavigator.showPoiList()
                    "showStoreRate" -> requestStoreRate()
                    "showOfflineSearch" -> config.applicationNavigator.showOfflineSearch(
                        OfflineSearchParams.fromParams(
                            call.arguments as Map<String, Any>
                        )
                    )
                    "showAddressSearch" -> config.applicationNavigator.showOfflineSearch(
                        OfflineSearchParams.fromParams(
                            call.arguments as Map<String, Any>
                        )
                    )
                    "openStoreStorageSettings" -> openStorageSettings()
                    "showSplash" -> config.applicationNavigator.showSplashScreen(false, false, false)
                    "showRoadSummary" -> config.applicationNavigator.openRouteSummary()
                    "onBack" -> {
                        // Back is handled by finishing the activity after a delay, not at once.
                        finishDelayed()
                    }
                    "showUpdateSettings" -> config.settingsNavigator.showNightlyAutoUpdateSettings()
                    "showSettings" -> config.applicationNavigator.openAppSettings()
                    "showRecordAudioPermissionReasonDialog" -> showRecordAudioPermissionDialog(result)
                    else -> result.notImplemented()
                }
            }
    }

    fun openStorageSettings() {
        config.applicationNavigator.openStoreStorageSettings()
    }

    fun removeSplashScreen(splashScreenControllable: SplashScreenControllable) {
        // Held weakly, so the controller does not keep the controllable object alive.
        config.splashScreenController.setControllableRef(
            WeakReference(splashScreenControllable))
    }

    fun requestStoreRate() {
        config.applicationNavigator.showMarketForAppRate()
    }

    fun closeApp() {
        // The activity is finished first, then the application-wide closing process starts.
        config.activityRef.get()!!.finish()
        AppBase.startClosingApplicationProcess()
    }

    // Finishes the current activity after a short delay
    fun finishDelayed() {
        // Takes the activity at call time, so the later finish targets that activity even if
        // config.activityRef changes. If it is collected before the delay ends, nothing happens.
        val activity : WeakReference<Activity> = WeakReference(config.activityRef.get()!!)
        LibCore.postMainDelayed({ activity.get()?.finish() }, 500)
    }

    fun goToMap() {
        // When the map is not loaded, the call does nothing.
        if ( GpsStateAwareApplication.getAutoMapa().isMapLoaded() ) {
            val activity: Activity? = config.activityRef.get()
            SplashScreenActivity.showPage(activity!!, "map_view")
        }
    }

    fun showRecordAudioPermissionDialog(result: MethodChannel.Result) {
        // The reply always reports true. It is sent from a task posted to config.handler, which
        // showRecordAudioPermissionReasonDialog schedules; it is not sent directly here.
        config.applicationNavigator.showRecordAudioPermissionReasonDialog(Runnable {
            // Runs whenever the navigator invokes the callback; the reply then goes through
            // replyOnMainThread.
            replyOnMainThread(result)
        })
    }

    fun replyOnMainThread(result: MethodChannel.Result) {
        config.handler.post(Runnable {
            // Reports true whatever the user chose in the dialog.
            result.success(true)
        })
    }

    companion object {
        /**
         * Makes the value a plain static field for Java callers. Its declared value is null.
         */
        @JvmField
        val placeholder: Logger4? = null
    }
}
