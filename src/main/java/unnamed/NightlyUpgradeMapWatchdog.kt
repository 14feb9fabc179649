/*
 * Runs a nightly map upgrade on the calling thread. It posts a background map load request and
 * waits for it, then polls the native layer every 100 ms until the night process reports finished.
 * On finish it records completion in the download status and stops. The running flag is shared
 * with stop(), which another thread can call to end polling early. With exitOnFinish set, the
 * process exits with status 0 once the work is done.
 */
package unnamed

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import pl.galnovex.common.GpsStateAwareApplication
import pl.galnovex.common.map.conf.LoadMapConfigurationBuilder
import kotlin.system.exitProcess

class NightlyUpgradeMapWatchdog(
    private val autoMapaWrapper: AutoMapaWrapper,
    private val nightlyUpdateDownloadStatus: NightlyUpdateDownloadStatus,
) : Runnable {
    /**
     * Volatile so that a stop() call from another thread is seen by the polling loop on its next
     * check.
     */
    @Volatile
    private var running: Boolean = false

    // When set, the process is terminated after the watchdog finishes
    var exitOnFinish: Boolean = false

    fun stop() {
        running = false
    }

    fun loadMap() {
        val mapConfig =
            LoadMapConfigurationBuilder()
                .buildLoadMapConfiguration()
                .withRunForNightMapUpgrade(true)
                .withNightUpdateAllow(true)

        // loaded in the background: no error dialog, no progress
        val event = LoadMapRequest(mapConfig, false, false)
        logger?.info("NightlyUpgradeMapWatchdog loadMap")
        // get() waits on the result returned by post, so polling starts only after this call
        // returns.
        EventBus2.getInstance().post(event).get()
        logger?.info("NightlyUpgradeMapWatchdog map loaded")
    }

    fun isDownloadComplete(): Boolean {
        // Without the native library there is nothing to poll, so the download counts as complete
        // at once and the loop ends on its first pass.
        if (GpsStateAwareApplication.isNativeLibLoaded()) {
            return autoMapaWrapper.isNightProcessFinished()
        }
        return true
    }

    fun onDownloadFinished() {
        nightlyUpdateDownloadStatus.setDownloadCompletedByService()
        stop()
    }

    fun mainLoop() {
        logger?.info("NightlyUpgradeMapWatchdog mainLoop start")
        try {
            while (this.running) {
                if (isDownloadComplete()) {
                    logger?.info("NightlyUpgradeMapWatchdog download finished")
                    onDownloadFinished()
                }
                // Rechecked because onDownloadFinished or stop() may have cleared the flag, in
                // which case the loop returns without a final sleep.
                if (this.running) {
                    runBlocking {
                        delay(100)
                    }
                } else {
                    return
                }
            }
        } finally {
            logger?.info("NightlyUpgradeMapWatchdog mainLoop exit")
        }
    }

    override fun run() {
        // Holding the instance lock makes a second run() on the same object wait until the first
        // one finishes.
        synchronized (this) {
            logger?.info("NightlyUpgradeMapWatchdog started " + hashCode())
            running = true
            loadMap()
            mainLoop()
            logger?.info("NightlyUpgradeMapWatchdog: exit " + hashCode())
        }
        // Checked only after the lock is released.
        if (exitOnFinish) {
            exitProcess(0)
        }
    }

    companion object {
        val logger: Logger4? = null
    }
}
