package pl.galnovex.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import pl.galnovex.common.util.lambda.Consumer
import unnamed.LibCore
import unnamed.Logger4

class Bluetooth(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val preferenceKey: () -> String,
    private val preferenceDefaultValue: () -> Boolean
) {

    /**
     * Failsafe callback timer, scheduled when startBluetoothSco is
     * requested and cancelled by the next SCO state update.
     * If it fires, the connection attempt is treated as failed.
     */
    private val failsafeCallback = Runnable {
        logger?.debug("failsafeCallback started")
        // A state still DISCONNECTED is moved through CONNECTING so that it ends in ERROR, as a
        // stalled attempt would.
        if (state == ConnectionState.DISCONNECTED) {
            updateState(ConnectionState.CONNECTING)
        }
        if (state == ConnectionState.CONNECTING) {
            updateState(ConnectionState.ERROR)
        }
        scheduleStateCheck()
    }
    /**
     * Current and previous SCO connection state, updated from the
     * SCO state broadcast.
     */
    private var state = ConnectionState.DISCONNECTED
    private var previousState = ConnectionState.DISCONNECTED

    // Number of acquired and not yet released connection tickets
    private val connectionCount = AtomicInteger(0)

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val connectionLock = AtomicReference<ScoConnectionLock?>()
    private val running = AtomicBoolean()
    private val pendingCallbacks: LinkedBlockingQueue<Consumer<Boolean>> = LinkedBlockingQueue()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                logger?.warn("null intent")
                return
            }
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED != intent.action) return
            if (intent.extras == null) {
                logger?.warn("null extras")
                return
            }
            // Any SCO broadcast counts as an answer and stops the failsafe timer.
            LibCore.cancelOnMain(failsafeCallback)

            // A missing state extra defaults to -1, which is treated as ERROR.
            val scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1)
            when (scoState) {
                -1 -> updateState(ConnectionState.ERROR)
                AudioManager.SCO_AUDIO_STATE_DISCONNECTED -> updateState(ConnectionState.DISCONNECTED)
                AudioManager.SCO_AUDIO_STATE_CONNECTED -> updateState(ConnectionState.CONNECTED)
                AudioManager.SCO_AUDIO_STATE_CONNECTING -> updateState(ConnectionState.CONNECTING)
                else -> logger?.debug("unknown state %d", scoState)
            }

            scheduleStateCheck()
        }
    }

    init {
        registerScoReceiver()
    }


    fun isScoEnabled(): Boolean {
        return preferences.getBoolean(preferenceKey(), preferenceDefaultValue())
    }

    fun hasActiveUsers(): Boolean {
        return connectionCount.get() > 0
    }

    /**
     * Whether a ticket is held and the SCO connection is established.
     */
    fun isScoConnected(): Boolean {
        // Both conditions must hold, since a CONNECTED state with no tickets does not count as
        // connected.
        return connectionCount.get() > 0 && state == ConnectionState.CONNECTED
    }

    /**
     * Apply a new status. Remember the previous status in order to see
     * the direction of the change.
     */
    private fun updateState(newState: ConnectionState) {
        logger?.info("state change %s -> %s", state, newState)
        previousState = state
        state = newState
    }

    /**
     * Schedule a routine to sync the gathered connection update status
     * with the application.
     */
    private fun scheduleStateCheck() {
        LibCore.postMain(::checkConnectionResult)
    }

    /**
     * Notifies pending callbacks once a connection attempt has finished.
     */
    private fun checkConnectionResult() {
        // Callbacks fire only when the state has just moved out of CONNECTING. A callback queued
        // while the state is steady stays pending until the next attempt finishes.
        if (previousState !== ConnectionState.CONNECTING) {
            return
        }
        if (!listOf(
                ConnectionState.CONNECTED,
                ConnectionState.DISCONNECTED,
                ConnectionState.ERROR
            ).contains(state)
        ) {
            return
        }
        // Any finished attempt other than CONNECTED (DISCONNECTED or ERROR) is reported as false.
        notifyConnectionCallbacks(state === ConnectionState.CONNECTED)
    }

    /**
     * Hands the connection result to all pending callbacks.
     */
    private fun notifyConnectionCallbacks(status: Boolean) {
        val callbacks = ArrayList<Consumer<Boolean>>(pendingCallbacks.size)
        // drainTo empties the queue, so each callback receives exactly one result.
        pendingCallbacks.drainTo(callbacks)
        logger?.info(
            "notify connection status %s->%s %d callbacks",
            previousState,
            state,
            callbacks.size
        )
        for (callback in callbacks) {
            callback.accept(status)
        }
    }

    /**
     * Mark the state as disconnected unless it already is.
     */
    private fun disconnectIfConnected() {
        if (state !== ConnectionState.DISCONNECTED) {
            updateState(ConnectionState.DISCONNECTED)
        }
    }

    /**
     * Close the bluetooth SCO connection.
     */
    private fun stopSco() {
        if (audioManager.isBluetoothScoOn) {
            audioManager.stopBluetoothSco()
        }
        // The state change is posted to the UI scheduler, like the other state updates.
        LibCore.postMain(::disconnectIfConnected)
    }

    /**
     * This object represents an acquired connection.
     */
    abstract class ScoConnectionLock {
        abstract fun release(): Int
    }

    /**
     * Acquire a bluetooth connection ticket. If SCO is enabled in the
     * preferences, start the bluetooth SCO connection.
     * @return The connection ticket object with release capability.
     */
    fun acquire() = acquireWithCallback(null)

    /**
     * Acquire a bluetooth connection ticket. If SCO is enabled in the
     * preferences, start the bluetooth SCO connection.
     * @param callback This callback fires when the request to SCO status
     * has yielded the any appropriate result.
     * @return The connection ticket object with release capability.
     */
    fun acquireWithCallback(callback: Consumer<Boolean>?): ScoConnectionLock? {
        if (!isScoEnabled()) {
            // Once SCO is disabled in the preferences, outstanding tickets are dropped at once and
            // the connection is closed.
            if (connectionCount.get() > 0) {
                connectionCount.set(0)
                stopSco()
            }
            return null
        }
        // getAndIncrement returns the count before this ticket, so 0 means this is the first
        // holder.
        val ticket = connectionCount.getAndIncrement()
        val scoOn = audioManager.isBluetoothScoOn
        val wiredHeadsetOn = audioManager.isWiredHeadsetOn
        logger?.info(
            "start() ticket=%d scoOn=%b wiredHeadsetOn=%b",
            ticket,
            scoOn,
            wiredHeadsetOn
        )

        // SCO is started only when neither SCO nor a wired headset is already active. If no SCO
        // broadcast arrives within 5000 ms, the failsafe marks the attempt as failed.
        if (!scoOn && !wiredHeadsetOn) {
            LibCore.postMainDelayed(failsafeCallback, 5000)
            startSco()
        }

        if (callback != null) {
            pendingCallbacks.add(callback)
            // Checking right away lets a callback added after an attempt has just finished still
            // receive that result.
            scheduleStateCheck()
        }

        return object : ScoConnectionLock() {
            private val released = AtomicBoolean(false)
            override fun release(): Int {
                // compareAndSet lets each ticket decrement the count at most once. A repeated
                // release returns Integer.MAX_VALUE, which is never 0, so it cannot trigger
                // stopSco a second time.
                if (released.compareAndSet(false, true)) {
                    return connectionCount.decrementAndGet()
                }
                // don't release again
                return Integer.MAX_VALUE
            }
        }
    }

    /**
     * Disconnect the sdk from the bluetooth device if the handled ticket
     * is the last one.
     */
    fun release(connectionLock: ScoConnectionLock) {
        // Only the release that brings the count to exactly 0 closes SCO. Earlier releases leave
        // the connection to the remaining holders.
        if (connectionLock.release() == 0) {
            stopSco()
        }
    }

    private fun startSco() {
        // Below API 23, failures from startBluetoothSco are logged and swallowed. From 23 on, they
        // propagate to the caller.
        if (Build.VERSION.SDK_INT < 23) {
            try {
                audioManager.startBluetoothSco()
            } catch (e: Throwable) {
                logger?.error(e, "Caught exception at startBluetoothSco() for SDK %d", Build.VERSION.SDK_INT)
            }
        } else {
            audioManager.startBluetoothSco()
        }
    }

    private fun registerScoReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        context.registerReceiver(receiver, intentFilter)
    }

    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        ERROR
    }

    companion object {
        private val logger: Logger4? = null
    }
}
