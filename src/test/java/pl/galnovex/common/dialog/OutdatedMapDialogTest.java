/*
 * Checks that the outdated-map notice states the map's age in months. A shadow of the native class
 * fakes the engine's publish date as eight months before today. The first opening starts the date
 * lookup. The test polls the dialog's static lastMapUpdateDate until it is set, and a second
 * opening then supplies the message that is read.
 */
package pl.galnovex.common.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Outdated-map notice (opened by class, as LocalReceivers starts the one-shot dialogs): it says how old the map is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, OutdatedMapDialogTest.Engine.class})
public class OutdatedMapDialogTest {

    /** The engine's map, published eight months ago. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        @Implementation
        protected static String native_getMapPublishDate() {
            Calendar published = Calendar.getInstance();
            // Counts back from the current date; a run on the 15th gives the 15th eight months
            // earlier.
            published.add(Calendar.MONTH, -8);
            // Returned as year-month-day text, the form this faked native method hands to the
            // dialog.
            return new SimpleDateFormat("yyyy-MM-dd").format(published.getTime());
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static OutdatedMapDialog open() {
        return Robolectric.buildActivity(OutdatedMapDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), OutdatedMapDialog.class)).setup().get();
    }

    @Test
    public void noticeGivesTheMapsAgeInMonths() throws InterruptedException {
        // The first notice asks the engine for the map's date; the next one knows it.
        open();
        // Polls up to 200 times at 10 ms, about two seconds, because the value arrives off the
        // test thread. The loop ends early once the value is set.
        for (int i = 0; i < 200 && OutdatedMapDialog.lastMapUpdateDate.get() == null; i++) {
            Thread.sleep(10);
        }

        // A new instance reads the now-known date, while the first may have built its text before
        // the date arrived.
        String message = ((TextView) open().findViewById(R.id.message)).getText().toString();

        // Only checks that an 8 appears somewhere in the text, so the wording and plural forms can
        // change without breaking the test.
        assertTrue(message, message.contains("8"));
    }
}
