/*
 * Coordinates one master Android service (ApplicationService) and a set of in-process SubService
 * objects that run under it. start() launches the master service only while the app is in the
 * foreground, choosing a plain or foreground start by API level and location permission. stop()
 * tears the master service down, first waiting briefly while a notification is expected.
 * Sub-service start, stop, connect and disconnect requests go through LibCore.runOnMain and act on
 * runningSet, and doSafeServiceOperation polls on the Main dispatcher until serviceStarted is
 * true. Stopping cancels the shared coroutine scope, and ensureScope rebuilds it on the next start
 * or operation.
 */
package pl.galnovex.common.service

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.util.activity.BaseAppCompatActivity
import unnamed.AssertUtils
import unnamed.LibCore
import unnamed.Logger4
import unnamed.ExitHandler
import unnamed.NotificationExpectation
import unnamed.PermissionManager
import unnamed.SubService

object ApplicationServiceManager {

    /**
     * Set true once the master start call has been issued, and set false again only in
     * stopMasterServiceInternal; it gates all sub-service starts and deferred operations.
     */
    private var serviceStarted = false

    /**
     * Set to IsExpected just before each master start and back to IsNotExpected on stop; stop()
     * polls it before tearing down, and it is public, so outside code may change it.
     */
    var notificationState = NotificationExpectation.IsNotExpected

    private val logger: Logger4? = null

    /**
     * Resolved on first use rather than when the object is initialised; the !! throws if LibCore
     * has no app context at that moment.
     */
    private val context: Context by lazy {
        // resolve context as late as possible
        LibCore.getAppContext()!!
    }

    /**
     * Running sub-service instances; a concurrent set whose iteration order is not defined.
     */
    private val runningSet = ConcurrentHashMap.newKeySet<SubService>()

    /**
     * Parent of every coroutine launched here; cancelling it also cancels doSafeServiceOperation
     * calls that are still polling.
     */
    private var scopeJob = Job()

    private var scope = CoroutineScope(Dispatchers.Main + scopeJob)

    /**
     * Starting at 0 means the first "not started" check passes the throttle at once.
     */
    private var lastLogTimeMs = 0L
    /**
     * Also the warning throttle: after a warning at t=20000 ms, the next one can come only after
     * t=30000 ms.
     */
    private val timeoutMs = 10_000L

    /**
     * If the scope is cancelled, we need to create a new one
     * to allow starting new service operations.
     */
    private fun ensureScope() {
        // A cancelled Job cannot be reused, and a launch on a cancelled scope never runs its body,
        // so both the Job and the scope are replaced.
        if (scopeJob.isCancelled) {
            scopeJob = Job()
            scope = CoroutineScope(Dispatchers.Main + scopeJob)
        }
    }

    /**
     * Checks if the master service is running.
     * If it is not, it logs a warning at most once per [timeoutMs] and returns false.
     */
    private fun checkMasterStarted(): Boolean {
        if (!serviceStarted) {
            val currentTimeMs = System.currentTimeMillis()
            if (currentTimeMs - lastLogTimeMs > timeoutMs) {
                lastLogTimeMs = currentTimeMs
                logger?.warn("master service not started\n%s", AssertUtils.getAssertionStack())
            }
        }
        return serviceStarted
    }

    /**
     * Hands the running ApplicationService to waiting threads: setService stores it and wakes
     * every thread blocked in awaitReady.
     */
    object ServiceReadyGate {

        private val lock = Object()

        /**
         * Weak, so the gate does not keep a destroyed service alive; service returns null once the
         * instance is collected.
         */
        private var serviceRef: WeakReference<ApplicationService>? = null

        private var serviceReady = false

        val service: ApplicationService?
            get() {
                return serviceRef?.get()
            }

        fun setService(service: ApplicationService) {
            serviceRef = WeakReference(service)
            signalReady()
        }

        fun signalReady() {
            // The flag is set and notifyAll is called under the same lock awaitReady holds while
            // checking, so a waiter cannot miss the signal between its check and its wait.
            synchronized(lock) {
                serviceReady = true
                lock.notifyAll() // Wake up all waiting threads
            }
        }

        fun awaitReady() {
            synchronized(lock) {
                if (!serviceReady) {
                    // wait releases the lock while blocked and returns after 3000 ms even with no
                    // signal, so service may still be null afterwards.
                    lock.wait(3000) // waits at most 3 seconds
                }
            }
        }
    }

    /**
     * Schedules the specified [runnable] for safe execution.
     * Waits until the master service is started before running [runnable].
     */
    fun doSafeServiceOperation(runnable: Runnable) {
        doSafeServiceOperation {
            runnable.run()
        }
    }

    /**
     * Schedules the given suspend action [suspendFunction] for safe execution within the service scope.
     * Waits until the master service is up and running, then executes [suspendFunction].
     */
    fun doSafeServiceOperation(suspendFunction: suspend () -> Unit) {
        // Rebuilds the scope if a previous stop cancelled it; otherwise this launch would never
        // run.
        ensureScope()
        // Runs on Dispatchers.Main, so the serviceStarted checks and suspendFunction execute on
        // the main thread.
        scope.launch {
            if (!checkMasterStarted()) {
                while (true) {
                    logger?.info("doSafeServiceOperation - still not ready")
                    // Polls every 50 ms with no upper bound; the wait ends only when
                    // serviceStarted turns true or a stop cancels the scope.
                    delay(50)
                    if (checkMasterStarted()) {
                        break
                    }
                }
            }
            logger?.info("doSafeServiceOperation - ready")
            suspendFunction()
        }
    }

    /**
     * ForegroundServiceStartNotAllowedException exists only from API 31, so the path that catches
     * it sits behind this version check.
     */
    private fun startForegroundService2(intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startForegroundSafe(intent)
        } else {
            ContextCompat.startForegroundService(context, intent)
        }
    }

    private fun startForegroundSafe(intent: Intent) {
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (ex: ForegroundServiceStartNotAllowedException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            logger?.wtf(ex, "failed to start foreground service %s", intent)
        }
    }

    @Suppress("ReturnCount")
    private fun isInForeground(): Boolean {
        // A context that is not a GpsStateAwareApplication counts as background, so the master
        // service is never started from it.
        val gpsStateAwareApplication = context as? GpsStateAwareApplication
            ?: return false

        val activity = BaseAppCompatActivity.getCurrentActivity() // an existing activity counts as foreground
        if (activity != null) {
            return true
        }
        return gpsStateAwareApplication.isAppInForeground
    }

    private fun stopMasterService2() {
        LibCore.runOnMain {
            stopMasterServiceInternal()
        }
    }

    /**
     * Stops the master service; if the notification state is still expected,
     * waits briefly for it to change first.
     */
    @Suppress("CognitiveComplexMethod")
    fun stop() {
        val msg = "ApplicationServiceManager: stop(), exitInProg:${ExitHandler.isExiting()}"
        FirebaseCrashlytics.getInstance().log(msg)
        logger?.info(msg)
        if (notificationState == NotificationExpectation.IsExpected) {
            scope.launch {
                try {
                    // Equals 200 ms; with 100 ms per poll, the timeout fires around the second
                    // delay, and control reaches the catch.
                    val maxWaitTime = TimeUnit.MILLISECONDS.toMillis(200)

                    withTimeout(maxWaitTime) {
                        var checkCount = 0
                        while (notificationState == NotificationExpectation.IsExpected) {
                            delay(100)
                            checkCount++
                            logger?.info("Waiting for notification state change, attempt: $checkCount")
                            if (checkCount > 50) {
                                break
                            }
                        }
                    }
                } catch (ex: TimeoutCancellationException) {
                    logger?.wtf(ex, "Timeout waiting for notification state change")
                    FirebaseCrashlytics.getInstance().recordException(ex)
                } finally {
                    // In finally, so the master service is stopped whether the state changed, the
                    // timeout fired or the coroutine was cancelled.
                    stopMasterService2()
                }
            }
        } else {
            stopMasterService2()
        }
    }

    private fun stopSubServiceInternal(serviceClass: Class<out SubService>) {
        // The result is ignored, so stopping proceeds even when the master service is not started.
        checkMasterStarted()
        // Lookup matches by isInstance, so a running subclass of serviceClass is stopped too; only
        // the first match is removed.
        findSubService(serviceClass)?.also {
            runningSet.remove(it)
            destroySubService(it)
        }
    }

    @Suppress("UseCheckOrError")
    private fun startSubServiceInternal(
        serviceClass: Class<out SubService>,
        factory: (() -> SubService)?,
        intent: Intent?,
    ) {
        logger?.info("startSubService(%s) 1", serviceClass.simpleName)
        // Requests made before the master service has started are dropped, not queued;
        // doSafeServiceOperation is the path that waits.
        if (!checkMasterStarted()) {
            logger?.info("startSubService(%s) 1 - errr", serviceClass.simpleName)
            return
        }

        // A start for a class that already has a matching running instance is ignored.
        if (findSubService(serviceClass) != null) {
            logger?.info("startSubService(%s) 2 - errr", serviceClass.simpleName)
            return
        }
        logger?.info("startSubService(%s) 3", serviceClass.simpleName)
        // Without a factory, Class.newInstance needs an accessible no-argument constructor and
        // throws otherwise.
        val service = factory?.invoke() ?: serviceClass.newInstance()
        // Added before onCreate, so the instance can already be found while it is being created;
        // onStartCommand always gets flags 0.
        runningSet.add(service)
        service.onCreate()
        service.onStartCommand(intent, 0)
    }

    fun start() {
        val msg = "ApplicationServiceManager: start(), exitInProg:${ExitHandler.isExiting()}"
        FirebaseCrashlytics.getInstance().log(msg)
        logger?.info(msg)
        ensureScope()
        LibCore.runOnMain {
            startMasterService2()
        }
    }

    private fun startMasterService2() {
        logger?.info(
            "master_service 1 " +
                "started=$serviceStarted, " +
                "wasNotificationShown=$notificationState, " +
                "isInForeground() = ${isInForeground()}, " +
                "ExitHandler.isExiting()=${ExitHandler.isExiting()}",
        )
        // Repeated start() calls do nothing once started; a start made while in the background is
        // skipped and leaves serviceStarted false.
        if (!serviceStarted) {
            if (isInForeground()) {
                // start master service only on foreground
                val intent = Intent(context, ApplicationService::class.java)
                // API 26 to 29 use plain startService; an IllegalStateException leaves
                // serviceStarted false and notificationState IsExpected.
                if (Build.VERSION.SDK_INT in 26..29) {
                    try {
                        notificationState = NotificationExpectation.IsExpected
                        context.startService(intent)
                        serviceStarted = true
                        FirebaseCrashlytics.getInstance().log("startService(ApplicationService)")
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("startService(ApplicationService)", System.currentTimeMillis())
                    } catch (ex: IllegalStateException) {
                        FirebaseCrashlytics.getInstance().log("startService(ApplicationService) failed")
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        logger?.wtf(ex, "startService(ApplicationService)")
                    }
                } else {
                    // Levels below 26 land here too; ContextCompat.startForegroundService then
                    // falls back to startService.
                    notificationState = NotificationExpectation.IsExpected
                    // On API 34 and later without fine location permission, the service is started
                    // with startService and the foreground extra set to false. Otherwise it is
                    // started as a foreground service with true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                        !PermissionManager.getInstance().hasFineLocationPermission(context)
                    ) {
                        intent.putExtra(ApplicationService.extraForegroundService, false)
                        context.startService(intent)
                    } else {
                        logger?.info("MJ134: startForegroundService")
                        intent.putExtra(ApplicationService.extraForegroundService, true)
                        startForegroundService2(intent)
                    }
                    serviceStarted = true
                    FirebaseCrashlytics.getInstance().log("startForegroundService(ApplicationService)")
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("startForegroundService(ApplicationService)", System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Returns the first running instance matching serviceClass by isInstance, or null; with an
     * unordered set, which of several matches comes back is not fixed.
     */
    private fun <T : SubService> findSubService(
        serviceClass: Class<T>,
    ): T? {
        runningSet.forEach {
            if (serviceClass.isInstance(it)) {
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
        }
        return null
    }

    private fun stopMasterServiceInternal() {
        // Does nothing unless started, so a second stop has no effect.
        if (serviceStarted) {
            // Cancels every coroutine in the scope, including polling doSafeServiceOperation
            // calls.
            scopeJob.cancel()
            serviceStarted = false
            notificationState = NotificationExpectation.IsNotExpected
            val intent = Intent(context, ApplicationService::class.java)
            context.stopService(intent)
        }
    }

    /**
     * Unlike findSubService, this keeps the last match seen; if nothing matches, callback is not
     * called.
     */
    private fun <T : SubService> connectInternal(
        serviceClass: Class<T>,
        callback: T.() -> Unit,
    ) {
        checkMasterStarted()
        var found: T? = null
        runningSet.forEach {
            if (serviceClass.isInstance(it)) {
                @Suppress("UNCHECKED_CAST")
                found = it as T
            }
        }
        found?.also { callback(it) }
    }

    /**
     * Shared by single and bulk stops; instances whose isCreated() is false are dropped without
     * onDestroy.
     */
    private fun <T : SubService> destroySubService(it: T) {
        if (it.isCreated()) {
            it.onDestroy()
        }
    }

    fun <T : SubService> disconnect(
        serviceClass: Class<T>,
        callback: T.() -> Unit,
    ) {
        logger?.info("disconnect(%s)", serviceClass.simpleName)
        LibCore.runOnMain {
            disconnectInternal(serviceClass, callback)
        }
    }

    /**
     * Does not check serviceStarted, and it leaves the master service running.
     */
    fun stopAllSubServices() {
        logger?.info("stopAllSubServices()")
        LibCore.runOnMain {
            stopAllSubServicesInternal()
        }
    }

    /**
     * Stops all subservices if they are currently running.
     */
    private fun stopAllSubServicesInternal() {
        runningSet.toList().forEach {
            // we copy the list so we can safely modify it, then run the full destroy code
            runningSet.remove(it)
            destroySubService(it)
        }
    }

    private fun <T : SubService> disconnectInternal(
        serviceClass: Class<T>,
        callback: T.() -> Unit,
    ) {
        checkMasterStarted()
        var found: T? = null
        runningSet.forEach {
            if (serviceClass.isInstance(it)) {
                @Suppress("UNCHECKED_CAST")
                found = it as T
            }
        }
        found?.also { callback(it) }
    }

    fun <T : SubService> connect(
        serviceClass: Class<T>,
        callback: T.() -> Unit,
    ) {
        logger?.info("connect(%s)", serviceClass.simpleName)
        LibCore.runOnMain {
            connectInternal(serviceClass, callback)
        }
    }

    fun <T : SubService> stopSubService(serviceClass: Class<T>) {
        logger?.info("stopSubService(%s)", serviceClass.simpleName)
        LibCore.runOnMain {
            stopSubServiceInternal(serviceClass)
        }
    }

    /**
     * Starts the sub service of type [serviceClass] with [intent].
     * The instance is created by [factory], or by the default constructor if [factory] is null.
     */
    fun <T : SubService> startSubService(
        serviceClass: Class<T>,
        intent: Intent?,
        factory: (() -> T)?,
    ) {
        logger?.info("startSubService(%s)", serviceClass.simpleName)
        LibCore.runOnMain {
            startSubServiceInternal(serviceClass, factory, intent)
        }
    }
}
