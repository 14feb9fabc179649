/*
 * Tracks device rotation and streams it to Flutter over an event channel as DeviceOrientation
 * values. Two sources feed one path: display-change callbacks, and a sensor listener that reacts
 * only when the angle enters a new quadrant. Both call dispatchRotation, which gives the raw
 * display rotation to rotationCallback, sends the orientation only if it changed, and queues
 * rechecks 150 and 500 ms later. startListening registers the sources and stopListening removes
 * them. The sink is set in onListen and cleared in onCancel, so any send made while it is null is
 * dropped.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.EventChannel

class OrientationHandler(
    private val activity: Activity
) : EventChannel.StreamHandler {

    /**
     * Null until startListening seeds it. updateOrientation compares against it to suppress
     * duplicate sends.
     */
    private var lastOrientation: PlatformChannel.DeviceOrientation? = null

    private var orientationListener: OrientationEventListener? = null

    private var eventSink: EventChannel.EventSink? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable, so a single removeCallbacks in stopListening cancels every queued
     * recheck at once.
     */
    private val delayedUpdate = Runnable { dispatchRotation() }

    // Last rotation quadrant reported by the orientation sensor, -1 until one is reported.
    private var rotation = -1

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayRemoved(displayId: Int) {}

        override fun onDisplayChanged(displayId: Int) {
            dispatchRotation()
            scheduleDelayedChecks()
        }

        override fun onDisplayAdded(displayId: Int) {}
    }

    private fun scheduleDelayedChecks() {
        // Posting the same Runnable twice queues two separate runs, so the rotation is checked
        // again after 150 ms and after 500 ms. A rotation that settles after the first callback is
        // still picked up.
        handler.postDelayed(delayedUpdate, 150)
        handler.postDelayed(delayedUpdate, 500)
    }

    /**
     * Called with the current display rotation whenever it may have changed.
     */
    var rotationCallback: ((Int) -> Unit)? = null

    private fun currentDisplay(): Display {
        if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and higher the activity's own display is used; if it is null, the window
            // manager's deprecated default display is used instead.
            activity.display?.let { return it }
        }
        @Suppress("DEPRECATION")
        return (activity.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay
    }

    /** Starts listening to changes in device rotation. */
    fun startListening() {
        // Seeds the orientation from the current display and resets the quadrant to -1, so the
        // first sensor reading always counts as a change.
        lastOrientation = computeOrientation()
        rotation = -1
        val displayManager = activity.getSystemService(
            Context.DISPLAY_SERVICE
        ) as DisplayManager
        // Display callbacks run on the main-looper handler, the same one that runs the delayed
        // rechecks and the sends.
        displayManager.registerDisplayListener(displayListener, handler)
            // Keeps an existing listener across stop/start cycles instead of creating a new one.
            orientationListener = orientationListener ?: createOrientationListener()

        // The sensor is enabled only when it can detect orientation; display callbacks still
        // arrive without it.
        if (orientationListener!!.canDetectOrientation()) {
            orientationListener!!.enable()
        }
        // updateOrientation skips values equal to lastOrientation, so the seeded value is posted
        // here as the initial event.
        lastOrientation?.let {
            handler.post { sendOrientation(it) }
        }
    }

    private fun sendOrientation(orientation: PlatformChannel.DeviceOrientation) {
        eventSink?.success(orientation.toChannelValue())
    }
    /**
     * Returns the last computed orientation, or the one derived from the current display rotation
     * if none has been computed yet.
     */
    val orientation: PlatformChannel.DeviceOrientation
        get() = lastOrientation ?: computeOrientation()

    /**
     * Disables the sensor, unregisters display callbacks, drops queued rechecks and clears
     * rotationCallback; eventSink and lastOrientation are kept.
     */
    fun stopListening() {
        orientationListener?.disable()
        val displayManager = activity.getSystemService(
            Context.DISPLAY_SERVICE
        ) as DisplayManager
        displayManager.unregisterDisplayListener(displayListener)
        handler.removeCallbacks(delayedUpdate)
        rotationCallback = null
    }

    private fun dispatchRotation() {
        // The callback gets the Surface rotation constant of the display, not the sensor quadrant.
        rotationCallback?.invoke(currentDisplay().rotation)
        updateOrientation()
    }

    private fun updateOrientation() {
        val newOrientation = computeOrientation()
        // Send the newly computed orientation if it differs from the last known orientation value.
        if (newOrientation != lastOrientation) {
            lastOrientation = newOrientation
            // lastOrientation changes at once, so rechecks that follow send nothing unless the
            // rotation changed again.
            handler.post { sendOrientationAsync(newOrientation) }
        }
    }

    private fun sendOrientationAsync(orientation: PlatformChannel.DeviceOrientation) {
        eventSink?.success(orientation.toChannelValue())
    }

    private fun computeOrientation(): PlatformChannel.DeviceOrientation {
        val rotation = currentDisplay().rotation
        // For example, ROTATION_90 maps to LANDSCAPE_LEFT; any unexpected value falls back to
        // PORTRAIT_UP.
        return when (rotation) {
            Surface.ROTATION_0 -> PlatformChannel.DeviceOrientation.PORTRAIT_UP
            Surface.ROTATION_90 -> PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT
            Surface.ROTATION_180 -> PlatformChannel.DeviceOrientation.PORTRAIT_DOWN
            Surface.ROTATION_270 -> PlatformChannel.DeviceOrientation.LANDSCAPE_RIGHT
            else -> PlatformChannel.DeviceOrientation.PORTRAIT_UP
        }
    }

    private fun createOrientationListener(): OrientationEventListener {
        return object : OrientationEventListener(activity) {
            override fun onOrientationChanged(angle: Int) {
                // We only care about orientation changes if those changes cause a rotation change.
                if (angle == ORIENTATION_UNKNOWN) {
                    return
                }
                // Rounds the angle to the nearest quadrant: 44 gives 89/90 = 0, 46 gives 1, 300
                // gives 345/90 = 3, and 350 gives 395/90 = 4, which % 4 turns into 0.
                val newRotation_ = (angle + 45) / 90 % 4
                if (newRotation_ != rotation) {
                    rotation = newRotation_
                    // Delegate orientation change to the same method as device manager callbacks.
                    dispatchRotation()
                    scheduleDelayedChecks()
                }
            }
        }
    }

    /**
     * Only clears the sink; sensor and display registration stay under startListening and
     * stopListening.
     */
    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    // EventChannel listen
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    companion object
}
