/*
 * Opens the online-map notice with a plain intent and presses back through the activity's
 * OnBackPressedDispatcher. It checks that the notice is still open, then clicks OK and checks that
 * it finishes. Back is tried first, while the notice is open, so its refusal is seen apart from
 * the OK.
 */
package pl.galnovex.common.map.ui.dialog;

import static org.junit.Assert.assertFalse;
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

/** Online status (online-map notice): it has no cancel button, and only its OK closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapOnlineInfoDialogTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void backDoesNotCloseTheNoticeOnlyItsOkDoes() {
        MapOnlineInfoDialog notice = Robolectric.buildActivity(MapOnlineInfoDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), MapOnlineInfoDialog.class)).setup().get();

        // The dispatcher runs any registered back callbacks before its default finish, as a system
        // back press would.
        notice.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(notice.isFinishing()); // not closeable: the first commit's isCloseable() false
        notice.findViewById(R.id.confirmButton).performClick();
        // The confirm button is the one way this test finds to close the notice.
        assertTrue(notice.isFinishing());
    }
}
