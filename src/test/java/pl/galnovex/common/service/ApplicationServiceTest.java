/*
 * Starts the master service as a plain start command, then reads the foreground notification it
 * posted. It checks that the service's foreground type fits what the manifest declares, and that
 * the notification's first action resolves to a declared service.
 */
package pl.galnovex.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.map.MapStateService;

/** The app's master service: it goes to the foreground as a declared location service, and its notification's close action reaches a declared service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ApplicationServiceTest {

    @Test
    public void foregroundNotificationIsDeclaredAndItsCloseActionResolves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location and notification permissions are granted before the service starts, so the
        // start does not run without them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // As ApplicationServiceManager starts it.
        ApplicationService service = Robolectric.buildService(ApplicationService.class,
                new Intent(app, ApplicationService.class)).create().startCommand(0, 1).get();

        assertEquals(4004, shadowOf(service).getLastForegroundNotificationId());
        // A device refuses startForeground with a type the manifest does not declare for the service.
        int type = service.getForegroundServiceType();
        int declared = app.getPackageManager().getServiceInfo(new ComponentName(app, ApplicationService.class), 0).getForegroundServiceType();
        // Passes only when every bit of the running type is also declared. For example, type 0x8
        // with declared 0x9 gives 0x8 and passes, while declared 0x1 gives 0 and fails; the hex
        // type is the failure message.
        assertEquals(Integer.toHexString(type), type, declared & type);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The action's PendingIntent keeps the intent it wraps. Resolving that intent shows
        // whether any manifest service accepts ACTION_CLOSE, and which one.
        Intent close = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("ACTION_CLOSE", close.getAction());
        ResolveInfo target = app.getPackageManager().resolveService(close, 0);
        assertNotNull("close action reaches no declared service", target);
        assertEquals(MapStateService.class.getName(), target.serviceInfo.name);
    }
}
