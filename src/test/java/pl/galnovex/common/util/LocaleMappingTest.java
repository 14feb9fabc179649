/*
 * Sets the JVM-wide default locale and checks what LocaleMapping derives from it: Polish maps to
 * POLISH, while Japanese has no mapping and the default ISO code stays "en". A second test pins a
 * string resource's generated id and its text.
 */
package pl.galnovex.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleMappingTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Needed because Locale.setDefault is global, so later tests in the same JVM would
        // otherwise run under ja_JP.
        Locale.setDefault(saved);
    }

    @Test
    public void unknownSystemLanguageFallsBackToEnglish() {
        Locale.setDefault(new Locale("pl", "PL"));
        assertEquals(LocaleMapping.POLISH, LocaleMapping.getCurrentOrDefault());
        Locale.setDefault(new Locale("ja", "JP"));
        assertEquals(LocaleMapping.LOCALE_MAPPING_NOT_AVAILABLE, LocaleMapping.fromSystemLanguage());
        assertEquals("en", LocaleMapping.getDefaultIsoCode());
    }

    @Test
    public void stringIdsOfTheCodeArePinned() {
        assertEquals(0x7f130148, pl.galnovex.automapa.R.string.aam_message_compass_calibrate);
        assertEquals("aam message compass calibrate", RuntimeEnvironment.getApplication()
                .getString(pl.galnovex.common.R.string.aam_message_compass_calibrate));
    }
}
