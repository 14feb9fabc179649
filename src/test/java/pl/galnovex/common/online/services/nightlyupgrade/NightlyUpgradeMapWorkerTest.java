/*
 * Runs the nightly upgrade worker both directly and through WorkManager's job scheduling, with an
 * Engine shadow that always reports the night process as finished. runWorker builds
 * WorkerParameters by hand with a foreground updater that records each ForegroundInfo and
 * completes at once, so doWork can request its foreground without a real WorkManager behind it.
 * The first test runs the worker twice: once with no map loaded, then again with the map the first
 * run left loaded, and it checks the download-status flag after each run. The second test enqueues
 * the worker the way the update check does, runs the matching scheduled job, and inspects the
 * foreground service WorkManager starts.
 */
package pl.galnovex.common.online.services.nightlyupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.utils.futures.SettableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.worker.CheckForUpdateWorker;
import pl.galnovex.common.download.worker.CheckForUpdateWorkerTest;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.enginestub.ShadowAutomapa;
import unnamed.AppSettings2;

/** Nightly map upgrade: with no map loaded the worker loads it for the night upgrade and records the finished download; with a map loaded it skips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, NightlyUpgradeMapWorkerTest.Engine.class})
public class NightlyUpgradeMapWorkerTest {

    /** The engine reports its night upgrade process as finished. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        @Implementation
        protected static boolean isNightProcessFinished() {
            return true;
        }
    }

    // Collects each ForegroundInfo the worker handed to the foreground updater, in order.
    private final List<ForegroundInfo> foreground = new ArrayList<>();

    private ListenableWorker.Result runWorker() {
        // The task executor, worker factory and progress updater are null. Only the foreground
        // updater, the last argument, is supplied.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                EmptyCoroutineContext.INSTANCE, null, null, null, (context, id, info) -> {
                    foreground.add(info);
                    // An already completed future, so the worker's wait for its foreground returns
                    // at once.
                    SettableFuture<Void> done = SettableFuture.create();
                    done.set(null);
                    return done;
                });
        // doWork runs on the test thread, so its result is ready when the call returns.
        return new NightlyUpgradeMapWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void upgradeRunsOnlyWithoutALoadedMap() {
        ShadowAutomapa.reset(); // no map loaded yet
        AppSettings2.setMapName("Polska"); // an installed map, as the install page leaves it
        // The same status object is read after each run, so its flag reflects what the worker
        // wrote.
        NightlyUpdateDownloadStatus status = AppBase.getAppComponent().getNightlyDownloadStatus();
        // Precondition: no completed download is recorded before the first run.
        assertFalse(status.isDownloadCompletedByService());

        assertEquals(ListenableWorker.Result.success(), runWorker());
        // The first foreground the worker requested uses notification id 1221.
        assertEquals(1221, foreground.get(0).getNotificationId());
        assertTrue(status.isDownloadCompletedByService());
        // The run left the map loaded, which sets up the skip in the second run.
        assertTrue(AppBase.getAppComponent().getAutoMapaWrapper().isMapLoaded());

        // The next night the map is already loaded: nothing is upgraded, the run still succeeds.
        status.prefs.getPreferences().edit().clear().commit();
        // The status preferences were cleared just above, so a false flag after this run means the
        // run recorded no download.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertFalse(status.isDownloadCompletedByService());
        // No download is left marked active after the skipped run.
        assertFalse(NightlyUpgradeMapWorker.COMPANION.hasActiveDownloads());
    }

    /** Enqueued as the update check's air-upgrade flow enqueues it and started by the system's job scheduler, the worker
     * asks WorkManager for its foreground: the service it starts must be ours, declared for data sync (the worker's type). */
    @Test
    public void upgradeStartedByTheSystemRunsInADeclaredForegroundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAutomapa.reset();
        AppSettings2.setMapName("Polska");
        // These parameters have no foreground updater. They only build the update-check worker,
        // which is never run itself.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
        // Enqueues the upgrade worker as the air-upgrade flow does, under the tag that the next
        // line looks up.
        new CheckForUpdateWorker(app, params).enqueueAirUpgradeWorker();
        WorkInfo upgrade = WorkManager.getInstance(app).getWorkInfosByTag("NightlyUpgradeMapWorker").get().get(0);
        // Runs only the pending job whose work spec id extra matches the enqueued upgrade, leaving
        // any other jobs alone.
        for (JobInfo job : CheckForUpdateWorkerTest.pendingJobs(app)) {
            if (upgrade.getId().toString().equals(job.getExtras().getString("EXTRA_WORK_SPEC_ID"))) {
                CheckForUpdateWorkerTest.runJob(job);
            }
        }

        Intent foreground = null;
        // Up to 100 rounds of 100 ms, about ten seconds. Each round idles the looper and drains
        // the started-service intents, keeping the one aimed at SystemForegroundService.
        for (int i = 0; i < 100 && foreground == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedService removes each intent it returns, so the inner loop empties the
            // queue.
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (SystemForegroundService.class.getName().equals(started.getComponent().getClassName())) {
                    foreground = started;
                }
            }
        }
        // If no such intent arrived, foreground is still null here and the test fails with an
        // exception.
        ServiceInfo service = app.getPackageManager().getServiceInfo(foreground.getComponent(), 0);
        // Masking with the data sync bit ignores any other declared types; only that bit must be
        // set.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType() & ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
