package pl.galnovex.common.sendsms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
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
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("amSendSmsSelection", "AFTER_START").putString("amSendSmsMsisdn", "Ann +48 600 100 200")
                .putInt("amSendSmsMoving", 500).commit();
        ShadowPausedAsyncTask.overrideExecutor(r -> { }); // the 10 s countdown does not run out (it would disable sending itself)
        SendSmsWarningDialog warning = Robolectric.buildActivity(SendSmsWarningDialog.class, new Intent(
                RuntimeEnvironment.getApplication(), SendSmsWarningDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        assertEquals("send sms wrndlg text moving +48 600 100 200 500",
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        assertEquals("AFTER_START", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
        warning.onBackPressed();
        assertEquals("DISABLED", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("amSendSmsSelection", null));
    }

    private void sent(int resultCode) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendOrderedBroadcast(new Intent(SendSmsReceiver.ACTION_SMS_SENT).setPackage(app.getPackageName())
                .putExtra("AqSMS", new OutgoingSms("+48600100200", "Ann", "ETA 12:30")),
                null, null, null, resultCode, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentMessageIsReportedWithTheContactAndFiledInSent() {
        sent(Activity.RESULT_OK);

        assertEquals("send sms send ok Ann", ShadowToast.getTextOfLatestToast());
        ContentValues filed = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0).getContentValues();
        assertEquals("+48600100200", filed.getAsString("address"));
        assertEquals("ETA 12:30", filed.getAsString("body"));
    }

    @Test
    public void radioOffIsReportedAndNothingIsFiled() {
        sent(SmsManager.RESULT_ERROR_RADIO_OFF);

        assertEquals("send sms send err radio off Ann", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size());
    }
}
