/*
 * Reports one failed assertion through the engine's callback, follows the notification it posts
 * into the failed-assertions list, and checks that the list holds exactly that one entry.
 * Notification permission is granted before the callback, and the whole test runs under the
 * LoadedMap rule.
 */
package pl.galnovex.Components.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.Components.ToolsJNI;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;

/** Failed assertions: an assertion the engine reports is noted, and its notification opens the list with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class FailedAssertionsActivityTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void reportedAssertionIsListed() {
        // Granted before the callback so the app may post the notification that the lookup below
        // reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The engine's call (ToolsJNI.showAssertDlg is its callback).
        ToolsJNI.showAssertDlg("route.cpp:42", "segment out of range");

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under id 2000 is found, and its content PendingIntent is
        // unwrapped through the shadow to the Intent it was built from. The screen therefore
        // starts as a tap on the notification would start it. If nothing was posted under that id,
        // this line fails with a NullPointerException.
        Intent open = shadowOf(shadowOf(notifications).getNotification(2000).contentIntent).getSavedIntent();
        FailedAssertionsActivity list = Robolectric.buildActivity(FailedAssertionsActivity.class, open).setup().get();

        // One row, for the single assertion reported above.
        assertEquals(1, list.listView.getAdapter().getCount());
    }
}
