/*
 * Decides whether app indexing sessions are reported to the Facebook Graph API, driven by activity
 * lifecycle calls. On resume, when app settings enable implicit analytics, an accelerometer
 * ShakeDetector is registered; a shake can schedule a request on FacebookSdk's executor. The
 * request posts device info and a session id to the app_indexing_session path, and its boolean
 * answer sets indexingEnabled and either clears the session id or schedules the SessionTracker.
 * Pause unschedules the tracker and unregisters the listener. Every public entry point returns
 * early when CrashGuard.isGuarded is true and reports throwables to CrashGuard instead of letting
 * them escape.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

object AppIndexingManager {

    /**
     * Starts true and gates only resume and pause handling; onActivityCreated ignores it.
     */
    private val enabled = AtomicBoolean(true)

    /**
     * Holds either the last server answer or the value set through setIndexingEnabled.
     */
    private val indexingEnabled = AtomicBoolean(false)

    private val sensorListener = ShakeDetector()

    /**
     * Cached on resume so pause can unregister the same listener from the same manager.
     */
    private var sensorManager: SensorManager? = null

    private var indexingSession: SessionTracker? = null

    /**
     * Volatile so the executor thread's reset is visible to the thread that next calls
     * scheduleRequest.
     */
    @Volatile
    private var requestInFlight = false

    /**
     * Specific session id for app indexing requests.
     */
    private var sessionId: String? = null

    @JvmStatic
    fun enable() {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            enabled.set(true)
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    @JvmStatic
    fun disable() {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            enabled.set(false)
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            // Forwarded even when enabled is false.
            ActivityLifecycleTracker.getInstance().onActivityCreated(activity)
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            if (!enabled.get()) {
                return
            }
            ActivityLifecycleTracker.getInstance().onActivityResumed(activity)
            val appContext = activity.applicationContext
            val appId = FacebookSdk.getApplicationId()
            val appSettings: AppSettings? = AppSettingsManager.getAppSettings(appId)

            // isSessionNeeded returns false, so this branch runs only when
            // implicitAnalyticsEnabled is true.
            if (appSettings?.implicitAnalyticsEnabled == true || isSessionNeeded) {
                val sensorManager =
                        appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager? ?: return
                AppIndexingManager.sensorManager = sensorManager

                val accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                // A new tracker on each resume replaces the previous one.
                indexingSession = SessionTracker(activity)
                sensorListener.setListener(
                        object : ShakeDetector.Listener {
                            override fun onShakeDetected() {
                                // Captures the appSettings and appId of this resume for the shake
                                // callback.
                                sendIfEnabled(appSettings, appId)
                            }
                        }
                )
                sensorManager.registerListener(
                        sensorListener,
                        accelerometerSensor,
                        SensorManager.SENSOR_DELAY_UI
                )
                if (appSettings?.implicitAnalyticsEnabled == true) {
                    indexingSession?.schedule()
                }
            }

            // With isSessionNeeded false, this branch never schedules a request.
            if (isSessionNeeded && !indexingEnabled.get()) {
                scheduleRequest(appId)
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            if (!enabled.get()) {
                return
            }
            ActivityLifecycleTracker.getInstance().onActivityPaused(activity)
            // Shakes count only between resume and pause, since the listener is removed here.
            indexingSession?.unschedule()
            sensorManager?.unregisterListener(sensorListener)
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    private fun sendIfEnabled(appSettings: AppSettings?, appId: String) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            val implicitAnalyticsEnabled = appSettings?.implicitAnalyticsEnabled ?: false
            // A request is scheduled only when both the settings flag and this SDK value are true.
            val staticTrackingEnabled = FacebookSdk.transient__2()

            if (implicitAnalyticsEnabled && staticTrackingEnabled) {
                scheduleRequest(appId)
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    /**
     * Calls isGuarded, ignores its result and always returns false.
     */
    private val isSessionNeeded: Boolean
        get() {
            CrashGuard.isGuarded(this)
            return false
        }

    @JvmStatic
    fun setIndexingEnabled(enabled: Boolean) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) {
            return
        }
        try {
            indexingEnabled.set(enabled)
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    @JvmStatic
    val isIndexingEnabled: Boolean
        get() =
                if (CrashGuard.isGuarded(AppIndexingManager::class.java)) false
                else
                        try {
                            indexingEnabled.get()
                        } catch (t: Throwable) {
                            CrashGuard.report(t, AppIndexingManager::class.java)
                            false
                        }

    private fun scheduleRequest(appId: String) {
        if (CrashGuard.isGuarded(this)) return
        try {
            // While one request is pending, further shakes return here.
            if (requestInFlight) {
                return
            }
            requestInFlight = true
            FacebookSdk.getExecutor().execute { sendAppIndexingSession(appId) }
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
        }
    }

    private fun sendAppIndexingSession(appId: String) {
        if (CrashGuard.isGuarded(AppIndexingManager::class.java)) return
        try {
            val attributionIdentifiers =
                    AttributionIdentifiers.fromContext(FacebookSdk.getApplicationContext())
            // Builds a five-element array: model, advertiser id or "", "0", "1" on an emulator
            // else "0", then language_country. Example: [model, "", "0", "1", "en_US"].
            val extPublisherInfo = JSONArray()
            extPublisherInfo.put(Build.MODEL ?: "")
            val advertiserId = attributionIdentifiers?.advertiserId
            if (advertiserId != null) {
                extPublisherInfo.put(advertiserId)
            } else {
                extPublisherInfo.put("")
            }
            extPublisherInfo.put("0")
            extPublisherInfo.put(if (EmulatorDetector.isEmulator()) "1" else "0")
            val locale = LocaleUtil.getCurrentLocale()
            extPublisherInfo.put(locale.language + "_" + locale.country)
            val extInfo = extPublisherInfo.toString()
            val publishParams = Bundle()
            // currentSessionId creates a UUID on first use and reuses it for later requests.
            publishParams.putString("device_session_id", currentSessionId)
            publishParams.putString("extinfo", extInfo)
            val response =
                    GraphRequest.Companion
                            .super__2(
                                    null,
                                    String.format(
                                            Locale.US,
                                            "%s/app_indexing_session",
                                            appId
                                    ),
                                    publishParams,
                                    null
                            )
                            .Yrq()

            val `object` = response.jnn()
            // A missing response object or key counts as false.
            indexingEnabled.set(`object`?.optBoolean("is_app_indexing_enabled", false) ?: false)
            if (!indexingEnabled.get()) {
                // Clearing the id makes the next request after a disabled answer carry a fresh
                // UUID.
                sessionId = null
            } else {
                indexingSession?.schedule()
            }
            // Clearing the flag lets a later shake schedule another request.
            requestInFlight = false
        } catch (t: Throwable) {
            CrashGuard.report(t, AppIndexingManager::class.java)
        }
    }

    /**
     * Returns null when guarded or when creating the id throws; otherwise the id lasts until a
     * disabled answer clears it.
     */
    private val currentSessionId: String?
        get() {
            if (CrashGuard.isGuarded(AppIndexingManager::class.java)) return null
            try {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString()
                }
                return sessionId
            } catch (t: Throwable) {
                CrashGuard.report(t, AppIndexingManager::class.java)
                return null
            }
        }
}
