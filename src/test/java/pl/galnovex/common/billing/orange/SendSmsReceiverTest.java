/*
 * Robolectric test that places an order and takes the sent-report intent the shadowed SmsManager
 * kept. It broadcasts that intent as an ordered broadcast with RESULT_ERROR_RADIO_OFF as its
 * result code. After two seconds of main looper time, the last broadcast must be the
 * show-message-dialog action. Its description must be the unable-to-send text, a period and a
 * newline, then the manual-disable text formatted with the default config's SMS number.
 */
package pl.galnovex.common.billing.orange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.util.PrefKeys;
import unnamed.BillingConfig;
import unnamed.PurchaseProcess;

/** SMS licence billing: the sent report of an order SMS that did not go out reaches the app's message dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SendSmsReceiverTest {

    @Test
    public void anUnsentOrderIsToldInTheMessageDialog() {
        Application app = RuntimeEnvironment.getApplication();
        PurchaseProcess.forProduct(app, "pl").order(BillingConfig.createDefault(), "DEV1", false);
        // The sent PendingIntent, not the delivery one; the radio-off result only makes sense as a
        // sent report.
        Intent sent = shadowOf(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent()).getSavedIntent();

        app.sendOrderedBroadcast(sent, null, null, null, SmsManager.RESULT_ERROR_RADIO_OFF, null, null);
        // idleFor moves the looper clock forward two seconds and runs the tasks that fall due,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the one the receiver produced.
        Intent shown = broadcasts.get(broadcasts.size() - 1);
        assertEquals(PrefKeys.IntentActions.showMessageDialogAction, shown.getAction());
        assertEquals(app.getString(R.string.s_dlg_orange_err_unable_to_send_sms) + ".\n" + app.getString(R.string.s_abonament_mode_disable_manual, BillingConfig.createDefault().getSmsNumber()),
                shown.getStringExtra(PrefKeys.IntentExtras.showMessageDescription));
    }
}
