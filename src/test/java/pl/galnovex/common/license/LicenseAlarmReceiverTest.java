/*
 * Schedules the licence refresh while no next-check time is saved, reads the alarm from the shadow
 * AlarmManager and fires its PendingIntent to see the refresh action broadcast. A receiver
 * registered on the application records each action it hears, so the final list shows the action
 * arrived once and nothing else did.
 */
package pl.galnovex.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Licence refresh: the refresh alarm is set two minutes ahead when none was saved, and when it fires the manifest receiver announces the refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LicenseAlarmReceiverTest {

    @Test
    public void firstCheckIsInTwoMinutesAndTheAlarmAnnouncesTheRefresh() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stays empty unless the alarm's send reaches the receiver registered below.
        List<String> heard = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter(LicenseAlarmReceiver.ACTION_LICENSE_REFRESH_BY_ALARM), Context.RECEIVER_NOT_EXPORTED);

        // Taken before scheduling, so the window below is measured from a time no later than the
        // one the scheduling code read.
        long before = System.currentTimeMillis();
        LicenseAlarmReceiver.scheduleLicenseCheck();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger must lie in [2 min, 3 min) after 'before': before + 120 000 ms passes and
        // before + 180 000 ms fails.
        assertTrue(alarm.getTriggerAtMs() - before >= 2 * 60 * 1000 && alarm.getTriggerAtMs() - before < 3 * 60 * 1000);
        // The same trigger time must be saved under LicenseNextCheck; the default of -1 makes a
        // missing save fail the check.
        assertEquals(alarm.getTriggerAtMs(), PreferenceManager.getDefaultSharedPreferences(app).getLong("LicenseNextCheck", -1));

        alarm.operation.send();
        // send() only queues the broadcast; idling the main looper delivers it to the receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(LicenseAlarmReceiver.ACTION_LICENSE_REFRESH_BY_ALARM), heard);
    }
}
