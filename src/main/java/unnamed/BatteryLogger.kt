/*
 * Samples the battery every 2 seconds on the main thread while the battery debug panel is on, and
 * shows a one-line summary on the native debug panel. refresh() posts logRunnable to a main-looper
 * Handler. Each run reads three BatteryManager properties, writes them to the debug log, builds
 * the summary, hands it to EventBus2's exclusive executor and then re-posts itself. The handler
 * field is the shared on/off state: stopLogging() removes pending runs and clears it, which ends
 * the loop.
 */
package unnamed

import android.content.Context
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import java.util.Locale
import pl.galnovex.common.AppBase
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.jni.DeviceType
import pl.galnovex.common.util.DebugProperties

object BatteryLogger {
    private var handler: Handler? = null
    private const val INTERVAL_MS = 2000L

    private val logRunnable: Runnable = object : Runnable {
        override fun run() {
            logBatteryStatus(AppBase.getAppCtx())
            // Re-posting goes through the nullable field, so a run that is already executing after
            // stopLogging() does not schedule another one.
            handler?.postDelayed(this, INTERVAL_MS)
        }
    }

    private fun logToNative(message: String) {
        GpsStateAwareApplication.getAutoMapa().setDebugPanelText(message)
    }

    private fun logBatteryStatus(context: Context) {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        val ctmNow = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
        val cmAvg = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
        val cmNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)

        LogUtils2.logDebugMessage("BatteryStatus", "Energy Counter (nWh): $ctmNow")
        LogUtils2.logDebugMessage("BatteryStatus", "Current Average (\u00b5A): $cmAvg")
        LogUtils2.logDebugMessage("BatteryStatus", "Current Now (\u00b5A): $cmNow")

        // Samsung devices report the current in mA, others in µA
        val mA = cmAvg / (if (DeviceType.getInstance().isSamsungDevice == true) 1.0 else 1000.0)

        // Locale.US keeps a dot as the decimal separator, as in "250.0 mA, <strategy>:<delay>ms",
        // and a null strategy prints as "null".
        val statusMessage = String.format(
            Locale.US,
            "%.1f mA, %s:%dms",
            mA,
            AppBase.getAppBase()?.batteryActionStrategy,
            SpeedSmoother.getInstance().getTargetDelay()
        )

        EventBus2.getInstance().execute({ logToNative(statusMessage) }, EventBus2.ExecutorType.EXCLUSIVE)
    }

    /**
     * Starts the loop when the battery debug panel is switched on in the debug properties, stops it otherwise.
     */
    fun refresh() {
        // Stopping first keeps repeated refresh() calls from running two loops at once.
        stopLogging()
        if (DebugProperties.getInstance().isBatteryDebugPanel()) {
            handler = Handler(Looper.getMainLooper()).also { it.post(logRunnable) }
        }
    }

    fun stopLogging() {
        handler?.let {
            it.removeCallbacks(logRunnable)
            handler = null
        }
    }
}
