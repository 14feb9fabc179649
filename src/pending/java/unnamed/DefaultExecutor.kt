/*
 * Runs a singleton event loop on a daemon thread that is created lazily and exits after staying
 * idle for the keep-alive period. debugStatus tracks its state: tryActivate sets 1, markShutdown
 * moves a shutting-down loop to 3, and shutdown sets 4. Once the status is 4, enqueue and
 * reschedule reject work. When the thread exits, it clears _thread and starts a new one if tasks
 * are still queued.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle

internal object DefaultExecutor : EventLoopBase(), Runnable {

    init {
        incrementUseCount()
    }

    /**
     * The keep-alive period is read in milliseconds from a system property, with a default of 1000
     * ms (1,000,000,000 ns); it falls back to 1000 when reading the property throws
     * SecurityException.
     */
    @JvmField
    val KEEP_ALIVE_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(
        try {
            java.lang.Long.getLong("kotlinx.coroutines.DefaultExecutor.keepAlive", 1000L)
        } catch (e: SecurityException) {
            1000L
        }
    )

    override val thread: Thread
        get() = _thread ?: ensureThreadStarted()

    @Volatile
    private var _thread: Thread? = null

    val isShuttingDown: Boolean
        get() = debugStatus.let { it == 2 || it == 3 }

    @Volatile
    private var debugStatus: Int = 0

    @Synchronized
    fun tryActivate(): Boolean {
        if (isShuttingDown) return false
        debugStatus = 1
        (this as Object).notifyAll()
        return true
    }

    /**
     * Synchronization ensures concurrent callers share one thread; the daemon flag keeps it from
     * holding the JVM open.
     */
    @Synchronized
    fun ensureThreadStarted(): Thread {
        var thread = _thread
        if (thread == null) {
            thread = Thread(this, "kotlinx.coroutines.DefaultExecutor")
            _thread = thread
            thread.contextClassLoader = javaClass.classLoader // inherit ClassLoader
            thread.isDaemon = true
            thread.start()
        }
        return thread
    }

    override fun reschedule(now: Long, delayedTask: EventLoopBase.DelayedTask) {
        rejectShutdown()
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
        = scheduleInvokeOnTimeout(timeMillis, block)

    override fun enqueue(task: Runnable) {
        if (isShutdownComplete) rejectShutdown()
        super.enqueue(task)
    }

    fun rejectShutdown(): Nothing {
        throw RejectedExecutionException("DefaultExecutor was shut down. " +
                "This error indicates that Dispatchers.shutdown() was invoked prior to completion of exiting coroutines, leaving coroutines in incomplete state. " +
                "Please refer to Dispatchers.shutdown documentation for more details")
    }

    /**
     * Has no effect unless the status is already 2 or 3.
     */
    @Synchronized
    fun markShutdown() {
        if (!isShuttingDown) return
        debugStatus = 3
        resetAll()
        (this as Object).notifyAll()
    }

    val isShutdownComplete: Boolean
        get() = debugStatus == 4

    override fun run() {
        ThreadLocalEventLoop.setEventLoop(this)
        NullSource.now()
        try {
            if (!tryActivate()) return
            var shutdownNanos = Long.MAX_VALUE
            while (true) {
                Thread.interrupted() // just reset interruption flag
                var parkNanos = processNextEvent()
                if (parkNanos == Long.MAX_VALUE) {
                    NullSource.now() // nothing to do, initiate shutdown sequence
                    val now = System.nanoTime()
                    // The deadline is set on the first idle pass and cleared whenever work
                    // appears. For example, if the loop goes idle at time t, it parks for at most
                    // 1e9 ns and returns once t+1e9 is reached with no work.
                    if (shutdownNanos == Long.MAX_VALUE) shutdownNanos = now + KEEP_ALIVE_NANOS
                    val tillShutdown = shutdownNanos - now
                    if (tillShutdown <= 0) return // shut thread down

                    parkNanos = parkNanos.coerceAtMostLong(tillShutdown)
                } else
                    shutdownNanos = Long.MAX_VALUE
                if (parkNanos > 0) {
                    // check if shutdown was requested and bail out in this case
                    if (isShuttingDown) return
                    NullSource.now()
                    LockSupport.parkNanos(this, parkNanos)
                }
            }
        } finally {
            _thread = null // this thread is dead
            markShutdown()
            NullSource.now()
            // Reading the thread property starts a fresh thread when tasks were queued while this
            // one was exiting.
            if (!isEmpty) thread // recreate thread if it's needed
        }
    }

    override fun shutdown() {
        // The status is set before super.shutdown so that enqueue rejects any task arriving during
        // teardown.
        debugStatus = 4
        super.shutdown()
    }

    override fun toString(): String = "DefaultExecutor"
}
