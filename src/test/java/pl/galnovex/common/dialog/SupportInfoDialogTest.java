/*
 * Opens the support information dialog under Robolectric with a bare intent, then checks that its
 * confirm button has a click listener and that clicking it finishes the activity.
 */
package pl.galnovex.common.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** Support information (opened by class, as the rate dialog's call-support answer launches it): it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SupportInfoDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void closeButtonClosesTheScreen() {
        SupportInfoDialog dialog = Robolectric.buildActivity(SupportInfoDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportInfoDialog.class)).setup().get();

        // A true result shows that a listener is attached; a button without one returns false and
        // fails here.
        assertTrue(dialog.findViewById(R.id.confirmButton).performClick());

        // isFinishing becomes true once finish() has been called on the activity.
        assertTrue(dialog.isFinishing());
    }
}
