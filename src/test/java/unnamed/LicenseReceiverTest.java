/*
 * Sends the licence receiver a registration error with code 42 and reads back the message dialog
 * request it broadcasts. The licence is loaded first through the LoadedMap helper. The broadcasts
 * are then scanned for the show-message action, and the last one's description must contain the
 * code.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.util.PrefKeys;

/** Licence registration: a server error code the app has no text for is shown in the message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LicenseReceiverTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void anUnknownRegistrationErrorShowsItsCode() {
        Application app = RuntimeEnvironment.getApplication();
        // Brings the licence to the point where it is saved, before the receiver handles the
        // error.
        LoadedMap.loadLicenceUpToItsSave();
        // the receiver LocalReceivers registers, given the code as LicenseManager.handleRegisterOk broadcasts it
        new LicenseReceiver(app, new LicenseValidator2()).onReceive(app,
                new Intent("pl.galnovex.common.E2").putExtra(Intent.EXTRA_TEXT, "42"));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        String message = null;
        // Keeps scanning, so if several message dialogs were broadcast, the last one's text is
        // checked.
        for (Intent intent : sent) {
            if (PrefKeys.IntentActions.showMessageDialogAction.equals(intent.getAction())) {
                message = intent.getStringExtra(PrefKeys.IntentExtras.showMessageDescription);
            }
        }
        assertTrue(message, message.contains("42"));
    }
}
