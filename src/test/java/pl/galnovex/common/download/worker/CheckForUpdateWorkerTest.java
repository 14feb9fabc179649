package pl.galnovex.common.download.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Periodic update check: a background check run that brings no download schedules the next check (unmetered network, later). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CheckForUpdateWorkerTest {

    @Test
    public void checkRunSchedulesTheNextCheck() throws Exception {
        // at midday local time, so that the next check waits for the night window (20:00 by default)
        TimeZone saved = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        try {
            checkRun();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    private static void checkRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new CheckForUpdateWorker(app, params).doWork());
        assertFalse(CheckForUpdateWorker.isWorkRunning());

        List<WorkInfo> next = Collections.emptyList();
        for (int i = 0; i < 50 && next.isEmpty(); i++) {
            Thread.sleep(100);
            next = WorkManager.getInstance(app).getWorkInfosByTag("CheckForUpdate").get();
        }
        assertEquals(WorkInfo.State.ENQUEUED, next.get(0).getState());
        assertEquals(NetworkType.UNMETERED, next.get(0).getConstraints().getRequiredNetworkType());
        assertTrue(next.get(0).getInitialDelayMillis() > 0);
    }
}
