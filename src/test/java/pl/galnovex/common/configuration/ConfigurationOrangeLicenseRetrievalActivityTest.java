/*
 * One Robolectric test walks the SMS licence purchase. The retrieval activity is started with the
 * default BillingConfig as its product bundle plus the flag to start the purchase, and the test
 * polls the shadow SmsManager until a text goes to the offer's SMS number. It then replays the
 * saved delivery intent as an ordered broadcast with RESULT_OK, after which the active
 * PurchaseProcess must be waiting for the reply. Finally it fires the scheduled alarm aimed at
 * AlarmProcessReceiver and expects the same process object to have moved to the extended wait.
 */
package pl.galnovex.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSmsManager;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.billing.orange.AlarmProcessReceiver;
import unnamed.BillingConfig;
import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;

/** SMS licence order: the screen sends the offer's order SMS; once delivered the reply is awaited, and its alarm extends the wait. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ConfigurationOrangeLicenseRetrievalActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void theOrderSmsIsSentAndItsReplyAwaited() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingConfig offer = BillingConfig.createDefault();
        Intent intent = new Intent(app, ConfigurationOrangeLicenseRetrievalActivity.class)
                .putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_START_PRODUCT_PURCHASE, true)
                .putExtra(ConfigurationOrangeLicenseRetrievalActivity.EXTRA_PARAM_START_PRODUCT, offer.toBundle());
        Robolectric.buildActivity(ConfigurationOrangeLicenseRetrievalActivity.class, intent).setup();
        ShadowSmsManager.TextSmsParams sms = null;
        // The text is sent after setup returns, so the shadow is polled every 100 ms, at most 50
        // times; sms stays null if nothing was sent and the assertNotNull then fails.
        for (int i = 0; i < 50 && sms == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        }
        assertNotNull(sms);
        assertEquals(offer.getSmsNumber(), sms.getDestinationAddress());

        // getSavedIntent takes out the intent the delivery PendingIntent wraps, so the delivery
        // report can be replayed without a real network.
        Intent delivered = shadowOf(sms.getDeliveryIntent()).getSavedIntent();
        // An ordered broadcast whose initial result code is RESULT_OK is how a successful delivery
        // report reaches a receiver that reads its result code.
        app.sendOrderedBroadcast(delivered, null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Read after the delivery, and read again after the alarm, so both state checks look at
        // one process.
        PurchaseProcess process = PurchaseProcess.getActive(app);
        assertEquals(PurchaseStepState.WaitingForSmsResponse, process.getState());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Only alarms whose pending intent targets AlarmProcessReceiver are fired; any other
        // scheduled alarm is left alone.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (AlarmProcessReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarm.operation.send();
            }
        }
        // send only queues the broadcast; this idle delivers it before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseStepState.ExtendedWaitingForSmsResponse, process.getState());
    }
}
