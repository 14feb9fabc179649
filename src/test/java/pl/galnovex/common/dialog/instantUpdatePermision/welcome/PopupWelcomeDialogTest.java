package pl.galnovex.common.dialog.instantUpdatePermision.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.util.PrefKeys;

/** Promotional licences: the operator's welcome popup, shown for a new SIM, restarts the app from the splash on OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class PopupWelcomeDialogTest {
    @Rule public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void okAfterANewSimRestartsFromTheSplash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupWelcomeDialog.class)
                .putExtra(PrefKeys.IntentExtras.newImsi, true);
        ActivityController<PopupWelcomeDialog> popup = Robolectric.buildActivity(PopupWelcomeDialog.class, intent).setup();
        PopupWelcomeDialog dialog = popup.get();
        assertTrue(PopupWelcomeDialog.isDialogShowing());

        dialog.findViewById(R.id.confirmButton).performClick();

        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(PopupWelcomeDialog.isDialogShowing());
        assertTrue(dialog.isFinishing());
        popup.pause().stop().destroy();
    }
}
