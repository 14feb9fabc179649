/*
 * Before each test, loads a licence up to its save. It then builds the licence-expired dialog with
 * no intent extras. The test checks that the dialog stays open and that its title shows the simple
 * licence-expired string. Ids and strings come from the common module's R, not the app's.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** The licence-expired dialog: outside a Play licence its title is the layout's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LicenseExpiredDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Before
    public void licenceLoaded() {
        // JUnit runs @Before inside the @Rule, so the licence is loaded after the LoadedMap rule
        // has set up.
        LoadedMap.loadLicenceUpToItsSave();
    }

    @Test
    public void withoutAPlayLicenceTheTitleSaysTheLicenceExpired() {
        LicenseExpiredDialog dialog = Robolectric.buildActivity(LicenseExpiredDialog.class).setup().get();

        // Not finishing shows that the dialog accepts being opened with no extras.
        assertFalse(dialog.isFinishing());
        TextView title = dialog.findViewById(pl.galnovex.common.R.id.license_expired_title);
        assertEquals(dialog.getString(pl.galnovex.common.R.string.license_expired_simple), title.getText().toString());
    }
}
