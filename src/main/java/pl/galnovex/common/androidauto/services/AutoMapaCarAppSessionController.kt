/*
 * Links a car app session's lifecycle to local receivers and to turning navigate intents into an
 * app launch. The constructor registers this object as an observer of the lifecycle it is given.
 * Receivers are registered on start and released on stop. On destroy the coroutine job is
 * cancelled. For a navigate intent, processIntent records analytics and schedules a readiness
 * check on the main loop handler. That check repeats until the map is loaded, rendering is ready
 * and no route calculation is running, and then opens UrlLauncherActivity with the intent's data.
 */
package pl.galnovex.common.androidauto.services

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.car.app.CarContext
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.info.IntentLauncher
import pl.galnovex.common.info.UrlLauncherActivity
import unnamed.LocalReceivers

import unnamed.AppContext
import unnamed.WeakBinder
import unnamed.Logger4

/**
 * The isRenderingContextReady lambda is called on each readiness check, so it must reflect the
 * current state every time it is invoked.
 */
internal class AutoMapaCarAppSessionController(
    lifecycle: Lifecycle,
    context: Context,
    private val isRenderingContextReady: () -> Boolean
) : DefaultLifecycleObserver {

    /**
     * Parent of every analytics coroutine launched here, so cancelling it in onDestroy cancels any
     * of them that have not yet run.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)
    private val appContext = context
    private var service: Service? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            logger?.info("In onServiceConnected() component: $componentName")
            // The binder must be a WeakBinder, or this cast throws.
            service = (iBinder as WeakBinder<*>).getReference() as Service?
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            logger?.info("In onServiceDisconnected() component: $componentName")
            service = null
        }
    }
    private var lastIntent: Intent? = null
    /**
     * Set to true when a navigate intent arrives; nothing in this class sets it back to false.
     */
    var navigateRequested = false

    private val urlLauncher: IntentLauncher = IntentLauncher(context) { /* no-op callback */ }

    private val localReceivers = LocalReceivers(context)

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Paired with the release in onStop, so receivers are registered only between start and
        // stop.
        localReceivers.register()
    }

    override fun onStop(owner: LifecycleOwner) {
        localReceivers.release()
    }

    @JvmField
    var sessionSuspended = false

    private fun trackEvent(event: String, label: String) {
        AppBase.getAppComponent().getAnalytics().androidAutoNavigateIntent(event, label)
    }

    fun processIntent(intent: Intent) {
        logger?.info("AutoMapaCarAppSessionController - processIntent : " + intent)
        lastIntent = intent
        // Intents with any other action are only recorded in lastIntent.
        if (CarContext.`ACTION_NAVIGATE` == intent.action) {
            navigateRequested = true
            coroutineScope.launch {
                trackEvent(intent.getData().toString(), "start")
            }
            // The first readiness check runs 100 ms after the intent arrives, and later checks
            // follow every 1000 ms. For example, if the map loads at 1.5 s, the checks at 0.1 s
            // and 1.1 s fail and the one at 2.1 s launches.
            GpsStateAwareApplication.mainloopHandler.postDelayed({
                processActionNavigateIntent(intent)
            }, 100)
        }
    }

    private fun processActionNavigateIntent(intent: Intent) {
        val activeLogger = logger
        if (activeLogger != null) {
            val appIsReadyToStartNavigation = AppBase.mapLoadedAtomic.get()
            val isRenderingContextReady = this.isRenderingContextReady.invoke()
            val isRouteCalculateInProgress = GpsStateAwareApplication.getAutoMapa().isRouteCalculateInProgress()
            // This value is only logged; the launch check below does not use it.
            val isRouteCalculationPossible = GpsStateAwareApplication.getAutoMapa().routeCalculationIsPossible()
            val text = ("processActionNavigateIntent : mapLoaded=" + appIsReadyToStartNavigation + "," +
                    "isRenderingContextReady()=" + isRenderingContextReady +
                    ",isRouteCalculateInProgress="+ isRouteCalculateInProgress +
                    "isRouteCalculationPossible=" + isRouteCalculationPossible)
            activeLogger.info(text)
        }
        // All three conditions must hold at the same check; if any one fails, the whole check is
        // posted again.
        if (AppBase.mapLoadedAtomic.get()
            && this.isRenderingContextReady.invoke()
            && !GpsStateAwareApplication.getAutoMapa().isRouteCalculateInProgress()
        ) {
            val launchIntent = Intent(AppContext.getContext(), UrlLauncherActivity::class.java)
            logger?.info("processActionNavigateIntent : launching UrlLauncherActivity")
            coroutineScope.launch {
                trackEvent(intent.getData().toString(), "start UrlLauncherActivity")
            }
            launchIntent.data = intent.data
            // Marks the launch as coming from the car session for the receiving activity.
            launchIntent.putExtra("INTENT_EXTRA_IS_FROM_ANDROID_AUTO", true)
            // NEW_TASK is needed to start an activity outside an existing activity task, and
            // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
            launchIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            )
            urlLauncher.launch(launchIntent)
        } else {
            // retry
            GpsStateAwareApplication.mainloopHandler.postDelayed({
                processActionNavigateIntent(intent)
            }, 1000)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    fun resumeSession() {
        this.sessionSuspended = false
    }

    fun suspendSession() {
        this.sessionSuspended = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        job.cancel()
    }

    companion object {
        private val logger: Logger4? = null
    }
}
