/*
 * Covers the ETA-by-SMS flow in three parts: the start warning, the sent report and the delivery
 * report. The warning test seeds the default shared preferences before building the dialog,
 * because it reads them as it is set up; it then checks that back switches the selection to
 * DISABLED. The sent-report tests post an ordered broadcast whose initial result code stands for
 * the radio's outcome, then check the toast and the content resolver's recorded inserts. The
 * delivery test registers a contacts provider whose every query answers "Ann" and sends a raw
 * status report, so the toast's name can only come from that lookup.
 */
package pl.galnovex.common.sendsms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.TextView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.R;
import pl.galnovex.common.sendsms.dialog.SendSmsWarningDialog;
import unnamed.OutgoingSms;
import unnamed.PermissionStateNotifier;

/**
 * Send ETA by SMS: at a navigation start the warning tells what will be sent and lets the user stop it; the manifest
 * receiver gets the radio's sent report, tells the user and files the message as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SendSmsReceiverTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void warningShowsThePlannedMessageAndBackStopsSending() {
        // commit() writes synchronously, so the values are in place before the dialog is built on
        // the next lines.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("amSendSmsSelection", "AFTER_START").putString("amSendSmsMsisdn", "Ann +48 600 100 200")
                .putInt("amSendSmsMoving", 500).commit();
        // Tasks handed to this executor are discarded, so this must run before setup() starts the
        // dialog.
        ShadowPausedAsyncTask.overrideExecutor(r -> { }); // the 10 s countdown does not run out (it would disable sending itself)
        SendSmsWarningDialog warning = Robolectric.buildActivity(SendSmsWarningDialog.class, new Intent(
                RuntimeEnvironment.getApplication(), SendSmsWarningDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        // The expected text carries the number part of amSendSmsMsisdn but not the name "Ann"
        // before it, followed by the 500 from amSendSmsMoving.
        assertEquals("send sms wrndlg text moving +48 600 100 200 500",
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        // Only showing the warning leaves the selection unchanged.
        assertEquals("AFTER_START", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
        warning.onBackPressed();
        assertEquals("DISABLED", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
    }

    /**
     * Passes resultCode as the ordered broadcast's initial result, the value the receiver reads as
     * the send outcome; setPackage keeps delivery to this app's own receivers.
     */
    private void sent(int resultCode) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendOrderedBroadcast(new Intent(SendSmsReceiver.ACTION_SMS_SENT).setPackage(app.getPackageName())
                .putExtra("AqSMS", new OutgoingSms("+48600100200", "Ann", "ETA 12:30")),
                null, null, null, resultCode, null, null);
        // The receiver runs on the main looper, so without this idle no toast or insert would
        // exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentMessageIsReportedWithTheContactAndFiledInSent() {
        sent(Activity.RESULT_OK);

        assertEquals("send sms send ok Ann", ShadowToast.getTextOfLatestToast());
        // Inserts through the resolver are recorded, not stored, and get(0) is the first one.
        ContentValues filed = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0).getContentValues();
        // The filed row takes its address and body from the number and text of the OutgoingSms in
        // the intent.
        assertEquals("+48600100200", filed.getAsString("address"));
        assertEquals("ETA 12:30", filed.getAsString("body"));
    }

    @Test
    public void radioOffIsReportedAndNothingIsFiled() {
        sent(SmsManager.RESULT_ERROR_RADIO_OFF);

        assertEquals("send sms send err radio off Ann", ShadowToast.getTextOfLatestToast());
        // On a failure code, the only result is the toast.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size());
    }

    /** The phone's contacts: one contact, Ann, at +48 600 100 200. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and arguments, so any phone lookup returns one row named
         * "Ann".
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name"});
            cursor.addRow(new Object[]{"Ann"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Turns each pair of hex digits into one byte, for example "F0" into 240, which is stored as
     * (byte) -16; a trailing odd digit is dropped because the length halves with rounding down,
     * and a non-hex digit throws NumberFormatException.
     */
    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    @Test
    public void deliveryReportNamesTheContactInARunWithoutTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant, the receiver would not be allowed to query the contacts provider
        // registered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // "com.android.contacts" is the authority of ContactsContract, so the receiver's contact
        // queries reach Contacts above.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        java.lang.reflect.Field seen = PermissionStateNotifier.class.getDeclaredField("contactsGranted");
        seen.setAccessible(true);
        // With this field false, the expected toast still shows that the name comes from the
        // provider query.
        seen.set(PermissionStateNotifier.getInstance(), false); // a later run: the editor was not opened in this process
        // 3GPP status report: delivered (status 0) to +48600100200
        byte[] report = hex("0002010B91840610000200F0" + "52117151000000" + "52117151000100" + "00");
        // The intent carries only the raw PDU and its "3gpp" format, with no OutgoingSms, so the
        // contact must be found from the report's number.
        app.sendOrderedBroadcast(new Intent(SendSmsReceiver.ACTION_SMS_DELIVERED).setPackage(app.getPackageName())
                .putExtra("pdu", report).putExtra("format", "3gpp"), null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // "Ann" can only have come from the Contacts provider, since nothing else in this test
        // supplies it.
        assertEquals("send sms deliver ok Ann", ShadowToast.getTextOfLatestToast());
    }
}
