/*
 * Tests the update check's scheduling under Robolectric with the started app. One test calls the
 * worker's doWork directly with hand-built WorkerParameters, then polls WorkManager for the
 * follow-up request tagged "CheckForUpdate". Another test shadows the update-list loader with a
 * single map offer and calls the listener's check directly. The third follows the check set up by
 * the download alarm through WorkManager's SystemJobScheduler into SystemJobService, using the
 * public helpers pendingJobs and runJob. The test that changes the default time zone restores it
 * in a finally block.
 */
package pl.galnovex.common.download.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.background.systemjob.SystemJobService;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import pl.galnovex.common.download.model.UpdateInfo;

/** Periodic update check: a background check run that brings no download schedules the next check (unmetered network, later). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CheckForUpdateWorkerTest {

    @Test
    public void checkRunSchedulesTheNextCheck() throws Exception {
        // at midday local time, so that the next check waits for the night window (20:00 by default)
        TimeZone saved = TimeZone.getDefault();
        // The offset 12 - utcHour moves the local clock to hour 12 and keeps the current minutes.
        // For example, utcHour 3 gives "GMT+9", and utcHour 20 gives "GMT-8"; both read 12:xx
        // locally. The %+d format always writes a sign, so utcHour 12 gives "GMT+0".
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        try {
            // Running inside try/finally restores the saved zone even when an assertion fails.
            // Without it, later tests in the same JVM would run on a shifted clock.
            checkRun();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private static void checkRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The parameters carry a random id, empty input, no tags, zero run attempts and
        // generation, and a single-thread executor; the remaining collaborators are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
        // doWork runs synchronously on the test thread rather than through WorkManager. After it
        // returns success, the worker must no longer report itself as running.
        assertEquals(ListenableWorker.Result.success(), new CheckForUpdateWorker(app, params).doWork());
        assertFalse(CheckForUpdateWorker.isWorkRunning());

        List<WorkInfo> next = Collections.emptyList();
        // The next request is enqueued asynchronously, so this polls up to 50 times at 100 ms
        // (about 5 s). If nothing appears, next stays empty and next.get(0) throws, failing the
        // test.
        for (int i = 0; i < 50 && next.isEmpty(); i++) {
            Thread.sleep(100);
            next = WorkManager.getInstance(app).getWorkInfosByTag("CheckForUpdate").get();
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
        assertEquals(NetworkType.UNMETERED, next.get(0).getConstraints().getRequiredNetworkType());
        // A positive initial delay shows that the check was postponed from midday, not started at
        // once.
        assertTrue(next.get(0).getInitialDelayMillis() > 0);
    }

    /** The update server offers a newer map (not a required one). */
    @Implements(className = "unnamed.UpdateListenerBase", isInAndroidSdk = false)
    public static class MapOffer {
        @Implementation
        protected static ArrayList<DownloadItemWrapper> loadItems() throws Exception {
            // The shadow replaces the static loadItems with one MAP wrapper holding one
            // UpdateInfo. It applies only to the test that lists it in shadows and instruments
            // that class.
            DownloadItemWrapper map = new DownloadItemWrapper();
            map.type = DownloadItemWrapperType.MAP;
            map.updateInfos = new ArrayList<>();
            map.updateInfos.add(new UpdateInfo("files/Polska.amp", "/maps/Polska", 10, "md5", new URL("http://host/dl/"), false, "2509", "", ""));
            ArrayList<DownloadItemWrapper> items = new ArrayList<>();
            items.add(map);
            return items;
        }
    }

    /** A map update found by the night check is kept marked as the nightly one (`?auto=1`), which the download
     * service reads (`hasAllUpdatesReady`) to run as the nightly download (Wi-Fi only, its errors recorded). */
    @Test
    @Config(instrumentedPackages = "unnamed.UpdateListenerBase", shadows = MapOffer.class)
    public void mapUpdateFoundAtNightIsKeptForTheNightlyDownload() {
        // Calling checkForUpdates on a fresh listener skips the worker, so only the MapOffer
        // result feeds the check.
        new CheckForUpdateWorker.UpdateCheckListener().checkForUpdates();
        assertTrue(AppBase.getAppComponent().getDownloadUtilWrapper().hasAllUpdatesReady());
    }

    /** The check the download alarm sets up is handed to the system's job scheduler, whose service our manifest must
     * declare (as the platform checks before it takes the job); when the job comes due the check runs and sets the next. */
    @Test
    public void scheduledCheckComesDueThroughTheSystemJobService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The auto-update setup enqueues the check with WorkManager, which passes it to the system
        // job scheduler.
        AppBase.getAppComponent().getDownloadAlarm().setupAutoUpdate();

        // If no job shows up within pendingJobs' wait, get(0) throws.
        JobInfo job = pendingJobs(app).get(0);
        // getServiceInfo throws when the job's service is not declared in the manifest. The
        // declared service must also require BIND_JOB_SERVICE.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(job.getService(), 0).permission);

        // The work spec id of the first check lets the loop below tell the follow-up request apart
        // from this one.
        String first = job.getExtras().getString("EXTRA_WORK_SPEC_ID");
        runJob(job);

        boolean nextSet = false;
        // This polls up to 100 times at 100 ms (about 10 s), idling the main looper each round so
        // work posted there runs. It stops once any unique-work entry is ENQUEUED with an id other
        // than the first one.
        for (int i = 0; i < 100 && !nextSet; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("CheckForUpdate").get()) {
                nextSet |= info.getState() == WorkInfo.State.ENQUEUED && !info.getId().toString().equals(first);
            }
        }
        assertTrue(nextSet);
    }

    /** The jobs WorkManager has handed to the system's job scheduler (its own namespace), waited for. */
    public static List<JobInfo> pendingJobs(Application app) throws Exception {
        JobScheduler jobs = null;
        // WorkManager's own JobScheduler is read by reflection from the SystemJobScheduler's
        // "mJobScheduler" field.
        for (Scheduler scheduler : WorkManagerImpl.getInstance(app).getSchedulers()) {
            if (scheduler instanceof SystemJobScheduler) {
                jobs = ReflectionHelpers.getField(scheduler, "mJobScheduler");
            }
        }
        List<JobInfo> pending = Collections.emptyList();
        // This polls up to 50 times at 100 ms, because the hand-off to the job scheduler is
        // asynchronous.
        for (int i = 0; i < 50 && pending.isEmpty(); i++) {
            Thread.sleep(100);
            pending = jobs.getAllPendingJobs();
        }
        return pending;
    }

    /** The system starts the job: WorkManager's job service runs its work. */
    public static void runJob(JobInfo job) {
        // JobParameters has no public constructor, so reflection calls the one matching this exact
        // parameter list. Only the job id and extras are real; the extras carry the work spec id
        // that SystemJobService reads. Every other argument is null, false, zero or an empty
        // Bundle.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, job.getId()), ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, Bundle.EMPTY), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        // A true return from onStartJob means the job carries on asynchronously, which here means
        // the work was accepted.
        assertTrue(Robolectric.setupService(SystemJobService.class).onStartJob(params));
    }
}
