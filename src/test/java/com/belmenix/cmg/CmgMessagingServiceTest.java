/*
 * Builds the messaging service with Robolectric and feeds it pushes through onMessageReceived.
 * After each push it counts the pending JobScheduler jobs whose service is CmgJobService. A push
 * from a foreign sender must add no job. A push from the sender id in resources must add exactly
 * one job, and that job must carry the push's data.
 */
package com.belmenix.cmg;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.belmenix.cmg.processor.CmgJobService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Marketing messages: a push from the CMG sender is handed to the CMG job with its data; pushes of other senders are left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CmgMessagingServiceTest {

    /**
     * "from" is the value the service compares with the sender id. "campaign" is the payload the
     * job is expected to carry.
     */
    private void push(CmgMessagingService service, String from) {
        Bundle message = new Bundle();
        message.putString("from", from);
        message.putString("campaign", "spring");
        service.onMessageReceived(new RemoteMessage(message));
    }

    /** The CMG jobs pending (the app's libraries, such as Firebase's data transport, schedule their own). */
    private static List<JobInfo> cmgJobs(JobScheduler jobs) {
        // Matches on the service's class name, so jobs that other components schedule do not
        // change the counts.
        List<JobInfo> cmg = new ArrayList<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(CmgJobService.class.getName())) cmg.add(job);
        }
        return cmg;
    }

    @Test
    public void onlyCmgPushesBecomeACmgJob() {
        Application app = RuntimeEnvironment.getApplication();
        CmgMessagingService service = Robolectric.buildService(CmgMessagingService.class).create().get();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        push(service, "another-sender");
        assertEquals(0, cmgJobs(jobs).size());

        // Uses the same service instance as the rejected push, so the single job can only come
        // from this push.
        push(service, app.getString(R.string.cmg_sender_id));
        List<JobInfo> pending = cmgJobs(jobs);
        assertEquals(1, pending.size());
        // The data is read from the job's transient extras, not its persisted extras.
        assertEquals("spring", pending.get(0).getTransientExtras().getString("campaign"));
    }
}
