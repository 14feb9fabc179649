package pl.galnovex.common.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.AppServices;

/** Create channel & invite: a CB invitation link opens the map on CB while the map is not loaded, and the code waits for the CB connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CbUrlActivityTest {

    private Intent open(String link) {
        // setup() runs the whole launch lifecycle. The started intent is read before pause, stop
        // and destroy, and the controller is then torn down so no activity is left running.
        ActivityController<CbUrlActivity> controller = Robolectric.buildActivity(CbUrlActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        // The screen must finish for every link, whether or not it started anything.
        assertTrue(controller.get().isFinishing());
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().stop().destroy();
        return started;
    }

    @Test
    public void invitationLinksOpenCbOnTheMapAndWaitForTheConnection() {
        Intent launcher = open("autocb://invitation/X1");
        assertEquals("pl.galnovex.automapa.info.SplashScreenActivity", launcher.getComponent().getClassName());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("MAP_GO_TO_CB", launcher.getStringExtra("MAP_GO_TO_KEY"));

        assertEquals("MAP_GO_TO_CB", open("https://cb.navigation.example/inv/X2").getStringExtra("MAP_GO_TO_KEY"));
        // Each of the two invitation links opened above queues one action.
        assertEquals(2, AppServices.get().connectedActions.size());
    }

    @Test
    public void otherLinksOnlyClose() {
        assertNull(open("autocb://channel/X1"));
        assertNull(open("https://cb.navigation.example/x/X1"));
        // A bare /inv path with no code after it is rejected in the same way as any other path.
        assertNull(open("https://cb.navigation.example/inv"));
        assertEquals(0, AppServices.get().connectedActions.size());
    }
}
