/*
 * Tests the wrong-time dialog through its buttons. open builds it with a Messenger around a
 * main-looper Handler that records each message's what code into replies, so the test sees what
 * the dialog sends back to the screen that opened it. press first checks that the shown message is
 * the wrong-time text, then clicks a button by its index among the message view's siblings and
 * idles so posted messages arrive. Confirming must start the system date settings and finish;
 * cancelling must send exactly one cancel message, show the info toast and finish.
 */
package pl.galnovex.common.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;

/** Orange subscription on a wrong device clock: the dialog opens the date settings or tells the offer screen it was cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ConfigurationOrangeWrongTimeDialogTest {

    /**
     * Codes in arrival order, one list for the whole test and shared by both dialogs it opens.
     */
    private final List<Integer> replies = new ArrayList<>();

    /** As ConfigurationOrangeSubscriptionProposalActivity.onWrongTime starts it. */
    private ConfigurationOrangeWrongTimeDialog open() {
        // Bound to the main looper, so messages reach it only when the looper is idled.
        Handler offer = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg.what);
            }
        };
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigurationOrangeWrongTimeDialog.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ConfigurationOrangeWrongTimeDialog.messengerExtraKey, new Messenger(offer));
        return Robolectric.buildActivity(ConfigurationOrangeWrongTimeDialog.class, intent).setup().get();
    }

    private static void press(ConfigurationOrangeWrongTimeDialog dialog, int button) {
        // Checking the text also makes sure the index below counts among the right view's
        // siblings.
        TextView message = dialog.findViewById(R.id.message);
        assertEquals(dialog.getString(R.string.aam_msg_orange_wrong_time), message.getText().toString());
        ((ViewGroup) message.getParent()).getChildAt(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmOpensDateSettingsAndCancelTellsTheOfferScreen() {
        ConfigurationOrangeWrongTimeDialog confirmed = open();
        // Index 1 among the message view's siblings is the confirm button.
        press(confirmed, 1);
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(confirmed).getNextStartedActivity().getAction());
        assertTrue(confirmed.isFinishing());

        ConfigurationOrangeWrongTimeDialog cancelled = open();
        press(cancelled, 2);
        // The list held nothing before the cancel, so this also shows that confirming sent no
        // message.
        assertEquals(List.of(ConfigurationOrangeWrongTimeDialog.cancelMessageWhat), replies);
        assertEquals(cancelled.getString(R.string.aam_msg_orange_wrong_time_info), ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }
}
