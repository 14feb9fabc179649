/*
 * Tests MapCloudLoginLauncherActivity with VIEW links. open() builds the activity, requires it to
 * finish in every case, and returns the intent it started, or null when it started none.
 */
package pl.galnovex.common.info;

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
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import unnamed.ActivityRouter;

/** Map Cloud account login: a Map Cloud link restarts the app from the splash while the map is not loaded; links of other hosts do nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapCloudLoginLauncherActivityTest {

    /**
     * The activity must finish whether or not the link is accepted.
     */
    private Intent open(String link) {
        MapCloudLoginLauncherActivity activity = Robolectric.buildActivity(MapCloudLoginLauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mapCloudLinksOnlyFromItsHostsOpenTheSplash() {
        Intent splash = open("automapa://play-sync.example/login");
        assertEquals(ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).getName(),
                splash.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP and CLEAR_TASK, with no others added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        // A host that only extends an accepted name starts nothing. So does a plain http link.
        assertNull(open("https://sync.example.evil/login"));
        assertNull(open("http://sync.example/login"));
    }
}
