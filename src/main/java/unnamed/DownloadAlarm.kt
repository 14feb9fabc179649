/*
 * Schedules a background update check with AndroidX WorkManager, timed by a night window and a
 * minute offset taken from configuration flags, with fallbacks of 20:00 to 6:00 and 30 minutes.
 * scheduleAutoUpdate works out a delay in seconds. When nightly update is on, it also stores the
 * target time in private preferences. setupDownloadWorker then publishes that time to the download
 * status, cancels the unique work and enqueues either a daily periodic request or a one-time
 * request. setupAutoUpdate inspects the already enqueued requests and reschedules only when none
 * carries the expected time tag. The work manager and the preferences are created on first access,
 * and the public entry points return at once, running their work on GlobalScope.
 */
package unnamed

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import pl.galnovex.common.download.worker.CheckForUpdateWorker
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Needs three collaborators: the flag source read by every timing property, the status object that
 * receives each alarm timestamp, and the preference that selects periodic (nightly) or one-time
 * scheduling.
 */
class DownloadAlarm(
    private val debugPropertiesWrapper: ConfigFlags,
    private val nightlyUpdateDownloadStatus: NightlyUpdateDownloadStatus,
    private val nightlyAutoUpdateOptionUseCase: AutoNightlyUpdatePreference,
) {
    /**
     * Runs on every construction, so flags are reset before any scheduling method reads levelE,
     * levelI, levelJ or isEnabledD.
     */
    init {
        debugPropertiesWrapper.resetFlags()
    }

    /**
     * Serves both as the unique work name and as a tag, so cancelling or querying by it reaches
     * the periodic and the one-time request alike.
     */
    private val uniqueWorkName = "CheckForUpdate"
    /**
     * Created on first use, so building this object does not touch LibCore.getAppContext().
     */
    private val workManagerLazy = lazy { createWorkManager() }
    private val workManager: WorkManager
        get() = workManagerLazy.value

    private val preferencesLazy = lazy { getAlarmPreferences() }
    private val preferences: SharedPreferences
        get() = preferencesLazy.value

    companion object {
        private val logger: Logger4? = null

        private fun getAlarmPreferences() =
            LibCore.getAppContext().getSharedPreferences("download_alarm", Context.MODE_PRIVATE)

        private fun createWorkManager(): WorkManager = WorkManager.getInstance(LibCore.getAppContext())

        /**
         * Returns -1 when nothing is stored; isScheduleExpired treats -1 as not expired.
         */
        fun getScheduledAt(self: DownloadAlarm) = self.preferences.getLong("scheduled_at", -1)
        fun saveScheduledAt(self: DownloadAlarm, downloadAtMillis: Long) {
            if (getScheduledAt(self) != -1L) {
                logger?.info("writeScheduleAutoUpdatedAt ${Date(downloadAtMillis)}")
                self.preferences.edit { putLong("scheduled_at", downloadAtMillis) }
            }
        }

        fun getWorkName(self: DownloadAlarm) = self.uniqueWorkName
        fun getWorkManagerOf(self: DownloadAlarm): WorkManager = self.workManager

        /**
         * After removal, getScheduledAt returns -1 again, so shouldCheckForUpdate stays false
         * until a new time is saved.
         */
        fun clearScheduleAutoUpdateAt(self: DownloadAlarm) {
            logger?.info("clearScheduleAutoUpdateAt")
            self.preferences.edit { remove("scheduled_at") }
        }
    }

    // tags the request with the work name and "O=" (one-time) or "P=" (periodic) plus the scheduled hour:minute
    private fun <B : WorkRequest.Builder<B, *>> applyWorkConstraints(
        builder: B,
        whenDateTime: Calendar,
        oneTime: Boolean,
    ): B {
        // The time tag is not zero-padded, so a one-time request for 21:05 gets "O=21:5";
        // ensureAutoUpdateConditions builds the same format and must keep matching it.
        val tagsPrefix = if (oneTime) 'O' else 'P'
        builder
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .setRequiresCharging(true)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .addTag(uniqueWorkName)
            .addTag("${tagsPrefix}=${whenDateTime[Calendar.HOUR_OF_DAY]}:${whenDateTime[Calendar.MINUTE]}")
        return builder
    }

    /**
     * When this holds, the start hour becomes the current hour, the end hour becomes two hours
     * later, the offset becomes the current minute plus levelJ, and isNightTime is forced false.
     */
    private val hasNightSchedule get() = debugPropertiesWrapper.levelE != -1 && debugPropertiesWrapper.levelI != -1 && debugPropertiesWrapper.levelJ > 0
    /**
     * Example with hasNightSchedule and levelJ = 5 at 14:10:20: the count to 14:00:00 gives -620
     * s, the offset adds (10 + 5) * 60 = 900 s, and the result is 280 s, roughly levelJ minutes
     * ahead. With the fallbacks at 14:10 it is 21000 + 1800 = 22800 s, which lands at 20:30.
     */
    private fun getInitialDelaySeconds() = addMinuteOffset(
        if (hasNightSchedule || isOutsideNightWindow) {
            secondsUntilNightStart()
        } else {
            0L
        }
    )

    /**
     * Converts a relative delay into absolute epoch milliseconds; used for the status timestamp
     * and for the time tag.
     */
    private fun secondsFromNowMillis(seconds: Long): Long {
        val millisFromNow = System.currentTimeMillis() + Duration.ofSeconds(seconds).toMillis()
        return millisFromNow
    }

    /**
     * Example: a time stored four days ago gives an age of 345,600,000 ms, which exceeds
     * 259,200,000 ms, so the result is true. A future time gives a negative age, so the result is
     * false.
     */
    private fun isScheduleExpired(
        howOld: Duration = Duration.ofDays(3),
        currentTimeMillis: Long = System.currentTimeMillis(),
    ): Boolean {
        val scheduledMillis = getScheduledAt(this)
        if (scheduledMillis == -1L) return false
        val scheduledAge = currentTimeMillis - scheduledMillis
        return scheduledAge > howOld.toMillis()
    }

    val isOutsideNightWindow get() = !isNightTime
    private val isInNightWindowHour get() = Calendar.getInstance().let { it.get(Calendar.HOUR) <= 24 && it.get(Calendar.HOUR) > nightStartHour }

    /**
     * The order matters: hasNightSchedule wins, then a positive levelE; a levelE of 0 falls back
     * to 20.
     */
    private val nightStartHour
        get() = when {
            hasNightSchedule -> Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            debugPropertiesWrapper.levelE > 0 -> debugPropertiesWrapper.levelE
            else -> 20
        }
    /**
     * The two-hour shift wraps past midnight through Calendar, so at 23:xx the end hour is 1.
     */
    private val nightEndHour
        get() = when {
            hasNightSchedule -> Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
                .get(Calendar.HOUR_OF_DAY)
            debugPropertiesWrapper.levelI > 0 -> debugPropertiesWrapper.levelI
            else -> 6
        }

    /**
     * Sets today's date at nightStartHour:00:00 and keeps the current milliseconds; no day is
     * added, whatever the current hour.
     */
    private fun secondsUntilNightStart(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = nightStartHour
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0

        return (cal.timeInMillis - System.currentTimeMillis()) / 1000
    }


    /**
     * Reached only when isNightTime holds, so the else branch runs. Example with levelE = 1,
     * levelI = 5 and levelJ = 0 at 3:00: isInNightWindowHour moves cal to tomorrow 1:00, which is
     * 79200 s away. The offset adds 1800 s and the final night check adds 86400 s, giving 167400
     * s.
     */
    private val computeNightDelaySeconds: Long
        get() {
            val cal = Calendar.getInstance()
            var delaySeconds = if (isOutsideNightWindow) {
                secondsUntilNightStart()
            } else {
                if (isInNightWindowHour) {
                    // add 24 hours
                    cal.add(Calendar.SECOND, 24 * 60 * 60)
                }
                0L
            }

            if (delaySeconds == 0L) {
                cal[Calendar.HOUR_OF_DAY] = nightStartHour
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                delaySeconds = (cal.timeInMillis - System.currentTimeMillis()) / 1000
            }

            val delaySecondsPerturbed = addMinuteOffset(delaySeconds)
            return if (isNightTime) {
                delaySecondsPerturbed + (24 * 60 * 60L)

            } else delaySecondsPerturbed
        }

    /**
     * Minutes added to every delay; the precedence mirrors nightStartHour, so levelJ of 0 gives
     * 30.
     */
    private val scheduleMinuteOffset: Int
        get() = when {
            hasNightSchedule -> Calendar.getInstance()[Calendar.MINUTE] + debugPropertiesWrapper.levelJ
            debugPropertiesWrapper.levelJ > 0 -> debugPropertiesWrapper.levelJ
            else -> 30
        }

    val shouldCheckForUpdate
        get() = isScheduleExpired()


    /**
     * Example: an offset of 30 adds 1800 s to the delay.
     */
    private fun addMinuteOffset(delaySeconds: Long) =
        delaySeconds + (60 * scheduleMinuteOffset.toLong())

    /**
     * The comparison is half-open on the 24-hour clock: a start of 1 and an end of 5 cover 1:00
     * through 4:59.
     */
    private val isNightTime: Boolean
        get() {
            if (hasNightSchedule) return false
            val nightStart = nightStartHour
            val nightEnd = nightEndHour
            val currentHourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            return (nightStart <= currentHourOfDay && currentHourOfDay < nightEnd)
        }

    /**
     * CANCEL_AND_REENQUEUE replaces any work under the unique name. Awaiting the operation result
     * suspends until WorkManager reports the enqueue, and throws if it fails.
     */
    private suspend fun enqueuePeriodicCheckForUpdate(
        whenDateTime: Calendar,
        initialDelaySeconds: Long,
    ) {
        logger?.info("enqueuePeriodicCheckForUpdate $initialDelaySeconds")
        val interval = Duration.ofDays(1)

        val workRequestBuilder = PeriodicWorkRequest.Builder(
            CheckForUpdateWorker::class.java,
            interval
        )
        applyWorkConstraints(workRequestBuilder, whenDateTime, oneTime = false)
        val workRequest = workRequestBuilder
            .setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniquePeriodicWork(
            uniqueWorkName,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequest
        ).result.await()
    }

    /**
     * REPLACE drops any existing request under the same unique name, including a periodic one left
     * from the nightly mode.
     */
    private suspend fun enqueueOneTimeCheckForUpdate(
        whenDateTime: Calendar,
        initialDelaySeconds: Long,
    ) {
        logger?.info("enqueueOneTimeCheckForUpdate $initialDelaySeconds")

        val workRequestBuilder = OneTimeWorkRequest.Builder(CheckForUpdateWorker::class.java)
        applyWorkConstraints(workRequestBuilder, whenDateTime, oneTime = true)
        val workRequest = workRequestBuilder
            .setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
            .build()

        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            workRequest
        ).result.await()
    }

    /**
     * The tag's hour and minute come from the same computed time that goes to the status.
     * Cancelling before enqueueing means at most one request under the unique name remains
     * afterwards.
     */
    private suspend fun setupDownloadWorker(initialDelaySeconds: Long, oneTime: Boolean) {
        logger?.info("setupDownloadWorker($initialDelaySeconds, $oneTime)")

        val downloadAtMillis = secondsFromNowMillis(initialDelaySeconds)
        val downloadAtDate = Date(downloadAtMillis)
        val downloadAtCalendar = Calendar.getInstance()
        downloadAtCalendar.time = downloadAtDate

        nightlyUpdateDownloadStatus.setAlarmTimestamp(downloadAtMillis)

        workManager.cancelUniqueWork(uniqueWorkName).result.await()
        if (oneTime) {
            enqueueOneTimeCheckForUpdate(downloadAtCalendar, initialDelaySeconds)
        } else {
            enqueuePeriodicCheckForUpdate(downloadAtCalendar, initialDelaySeconds)
        }

        logger?.info("check for updates set to: $downloadAtDate\n");
    }

    /**
     * Hands the preference write to LibCore.runOnMain instead of writing from the calling
     * coroutine.
     */
    private fun saveScheduleAsync(scheduledAt: Long) {
        LibCore.runOnMain { saveScheduledAt(this, scheduledAt) }
    }

    private fun clearScheduleAsync() {
        LibCore.runOnMain { clearScheduleAutoUpdateAt(this) }
    }

    /**
     * The delay is recomputed exactly as scheduleAutoUpdate does it, and 'P' goes with nightly
     * mode because setupDownloadWorker passes oneTime = !nightlyUpdateEnabled. The set starts with
     * every request and loses each cancelled one, so it ends up holding the matches. Rescheduling
     * happens only when no request matched. With the fallbacks, the target is 20:30 whenever it is
     * computed, so a "P=20:30" request survives repeated calls.
     */
    private suspend fun ensureAutoUpdateConditions(
        scheduledWork: List<WorkInfo>,
        nightlyUpdateEnabled: Boolean,
    ) {
        logger?.info("ensureAutoUpdateConditions(${scheduledWork.size})")
        val initialDelaySeconds = when {
            isNightTime -> computeNightDelaySeconds
            else -> getInitialDelaySeconds()
        }

        val nextDownloadMillis = secondsFromNowMillis(initialDelaySeconds)
        val nextDownload = Date(nextDownloadMillis)
        var nextDownloadCalendar= Calendar.getInstance()
        nextDownloadCalendar.time = nextDownload
        val tagsPrefix = if (nightlyUpdateEnabled) 'P' else 'O'

        val expectedScheduleTimeTag =
            "${tagsPrefix}=${nextDownloadCalendar[Calendar.HOUR_OF_DAY]}:${nextDownloadCalendar[Calendar.MINUTE]}"
        val cancelledWorkRequests = mutableSetOf<WorkInfo>()
        cancelledWorkRequests.addAll(scheduledWork)
        for (work in scheduledWork) {
            if (!work.tags.contains(expectedScheduleTimeTag)) {
                workManager.cancelWorkById(work.id).result.await()
                cancelledWorkRequests.remove(work)
                logger?.info("cancelled work ${work}, expected tag \"$expectedScheduleTimeTag\" not found")
            }
        }
        if (cancelledWorkRequests.isEmpty()) {
            scheduleAutoUpdate(nightlyUpdateEnabled)
        }
    }

    /**
     * Only nightly mode stores the target time; that value is taken from its own clock reading, a
     * few milliseconds apart from the timestamp setupDownloadWorker publishes.
     */
    suspend fun scheduleAutoUpdate(nightlyUpdateEnabled: Boolean) {
        logger?.info("scheduleAutoUpdate($nightlyUpdateEnabled)")
        val initialDelaySeconds =
            when {
                isNightTime
                -> computeNightDelaySeconds
                else -> getInitialDelaySeconds()
            }
        if (nightlyUpdateEnabled) {
            val downloadAtMillis = System.currentTimeMillis() +
                    Duration.ofSeconds(
                        initialDelaySeconds
                    ).toMillis()
            saveScheduleAsync(downloadAtMillis)
        }
        setupDownloadWorker(initialDelaySeconds, !nightlyUpdateEnabled)
    }

    /**
     * Still subject to the unmetered, charging and battery constraints, and it replaces any
     * scheduled nightly request because setupDownloadWorker cancels the unique work first.
     */
    fun downloadNow() {
        logger?.info("downloadNow()")
        GlobalScope.launch { setupDownloadWorker(1, true) }
    }
    /**
     * Removes only the stored time; enqueued work is left in place.
     */
    fun clearSchedule() {
        clearScheduleAsync()
    }
    /**
     * Only ENQUEUED requests count, so a running or blocked request does not prevent a fresh
     * schedule.
     */
    fun setupAutoUpdate() {
        val nightlyUpdateEnabled = nightlyAutoUpdateOptionUseCase.isAutoNightlyUpdate()
        logger?.info("setupAutoUpdate() enabled=$nightlyUpdateEnabled")
        GlobalScope.launch {
            val scheduledRequests = getWorkManagerOf(this@DownloadAlarm)
                .getWorkInfosForUniqueWork(getWorkName(this@DownloadAlarm))
                .await()
                .filter { request -> request.state == WorkInfo.State.ENQUEUED }

            if (scheduledRequests.isEmpty()) {
                scheduleAutoUpdate(nightlyUpdateEnabled)
            } else {
                ensureAutoUpdateConditions(scheduledRequests, nightlyUpdateEnabled)
            }
        }
    }

    /**
     * Does nothing when nightly update is on; otherwise it replaces the unique work with a
     * one-time request after the given delay.
     */
    fun setDownloadAtNightAfterDenyUpdateByServer(initialDelaySeconds: Long) {
        val nightly_update_enabled = nightlyAutoUpdateOptionUseCase.isAutoNightlyUpdate()
        logger?.info("setDownloadAtNightAfterDenyUpdateByServer($initialDelaySeconds) nightlyUpdateEnabled=$nightly_update_enabled")
        if (!nightly_update_enabled) {
            GlobalScope.launch {
                getWorkManagerOf(this@DownloadAlarm)
                    .cancelUniqueWork(getWorkName(this@DownloadAlarm))
                    .result
                    .await()
                setupDownloadWorker(initialDelaySeconds, true)
            }
        }
    }

    /**
     * Runs only when isEnabledD is set, with a delay of levelJ minutes and at least 1. It uses its
     * own unique name, so the cancelling and querying by uniqueWorkName elsewhere never touch it.
     * Its only constraint is an unmetered network, and the enqueue is not awaited.
     */
    fun scheduleDebugRepeatCheck() {
        if (!debugPropertiesWrapper.isEnabledD) return
        val delayMin = debugPropertiesWrapper.levelJ.coerceAtLeast(1).toLong()
        logger?.info("scheduleDebugRepeatCheck() in ${delayMin} min")
        val request = OneTimeWorkRequest.Builder(CheckForUpdateWorker::class.java)
            .setInitialDelay(delayMin, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .build()
            )
            .build()
        workManager.enqueueUniqueWork("DebugRepeatCheckForUpdate", ExistingWorkPolicy.REPLACE, request)
    }
}
