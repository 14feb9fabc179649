/*
 * Robolectric tests of the SMS licence purchase. The first sends an SMS_RECEIVED broadcast and
 * checks that the started order service gets the same PDU objects and format while a wake lock is
 * held. The others place an order, take the delivery report intent that the shadowed SmsManager
 * kept, and replay it, or the inbox reader alarm, around the handling of the licence SMS. The
 * licence SMS arrives through handleMessages or from a content provider registered under the sms
 * authority. Both paths use the same sender and body.
 */
package pl.galnovex.common.billing.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.BillingConfig;
import unnamed.PurchaseProcess;
import unnamed.PurchaseStepState;
import unnamed.SmsMessageInfo;

/**
 * SMS licence billing: an incoming SMS reaches the manifest receiver, which hands its PDUs to the order service under a wake lock;
 * the licence SMS, once taken, is not undone by the order's late delivery report nor taken again by the inbox read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class OrderSmsReceiverTest {

    @Test
    public void receivedSmsGoesToTheOrderServiceUnderAWakeLock() {
        Application app = RuntimeEnvironment.getApplication();
        // A single PDU given as a byte array.
        Object[] pdus = {new byte[] {0, 4, 5, (byte) 0x81, 8, 2, (byte) 0xF5}};
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> started = shadowOf(app).getAllStartedServices();
        Intent work = started.get(started.size() - 1);
        assertEquals(OrderSmsIntentService.class.getName(), work.getComponent().getClassName());
        // assertSame: the same array object arrives in the service intent, because the intent is
        // passed within the process.
        assertSame(pdus[0], ((Object[]) work.getSerializableExtra("pdus"))[0]);
        assertEquals("3gpp", work.getStringExtra("format"));
        // getLatestWakeLock returns the last wake lock created, and isHeld shows it was acquired
        // and not yet released.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * The body used both for the handled SMS and for the inbox row.
     */
    private static final String LICENCE_SMS = "Twoj kod licencji: A1234567890";

    /** The order's SMS sent; returns its delivery report. */
    private static Intent orderSent(Application app, PurchaseProcess process) {
        process.order(BillingConfig.createDefault(), "DEV1", false);
        // The shadow keeps the parameters of the last text sent; the delivery PendingIntent's
        // saved intent is the report the system would broadcast.
        return shadowOf(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDeliveryIntent()).getSavedIntent();
    }

    /** The licence SMS taken as the SMS broadcast hands it; registering its code stops at the licence save (hidden key). */
    private static void licenceSmsTaken(Application app, PurchaseProcess process) {
        try {
            // The exception is caught so the test goes on with the state the process reached
            // before the licence save.
            process.handleMessages(app, Collections.singletonList(new SmsMessageInfo("80205", LICENCE_SMS, System.currentTimeMillis(), 0)));
        } catch (StringIndexOutOfBoundsException licenceSave) {
        }
    }

    @Test
    public void aLicenceSmsBeforeTheDeliveryReportIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseProcess process = PurchaseProcess.forProduct(app, "pl");
        Intent delivered = orderSent(app, process);
        licenceSmsTaken(app, process);

        // Sent with RESULT_OK as its result code: a successful delivery report that arrives after
        // the licence was already taken.
        app.sendOrderedBroadcast(delivered, null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The late report leaves the state at SmsWithLicenseReceived.
        assertEquals(PurchaseStepState.SmsWithLicenseReceived, process.getState());
    }

    /** An SMS inbox holding the licence SMS. */
    public static class Inbox extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns the same single row, whatever the uri, selection or order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"address", "body", "date"});
            cursor.addRow(new Object[] {"80205", LICENCE_SMS, System.currentTimeMillis()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theInboxReadDoesNotTakeALicenceSmsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Inbox.class, "sms");
        PurchaseProcess process = PurchaseProcess.forProduct(app, "pl");
        // Here the delivery report comes before the licence SMS.
        app.sendOrderedBroadcast(orderSent(app, process), null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        licenceSmsTaken(app, process);
        // as the licence screen does when the user sends a licence number of his own
        process.setLicense("");

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fires only alarms whose saved intent targets the inbox reader receiver; send() delivers
        // that intent.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (AlarmResponseInboxReaderReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                alarm.operation.send();
            }
        }
        // Twenty rounds of 100 ms, about two seconds, draining the main looper each time, so work
        // started by the alarm and posted back to the main thread gets to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The licence set above must still be in place after the inbox read.
        assertEquals("", process.getLicense());
    }
}
