/*
 * Exercises the split-screen helper through its two services in Robolectric. SplitScreenService is
 * started twice by hand, first with the repository disabled and then enabled, and the intents it
 * starts are read back from the application's shadow. FloatingButtonService is run with a faked
 * accessibility setting and overlay permission, and a synthetic tap on its button must move the
 * shared SplitScreenRepository's mode. A last test builds AccessibilityServiceInfo from the
 * manifest entry to check the declared window capabilities.
 */
package pl.galnovex.core.splitscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.core.splitscreen.SplitScreenRepository.SplitScreenMode;
import unnamed.LayoutBinding;

/** Split-screen helper: the floating button's start of the accessibility service begins the cycle: home, then this app first; a tap on the button while the apps start begins it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SplitScreenServiceTest {

    @Test
    public void startFromTheButtonGoesHomeThenStartsThisAppOnlyWhenEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        // As ButtonController.handleClick starts it in mode None.
        ServiceController<SplitScreenService> controller =
                Robolectric.buildService(SplitScreenService.class, new Intent(app, SplitScreenService.class)).create();
        SplitScreenRepository repository = controller.get().getSplitScreenRepository();
        // Mode and enabled state live in the repository the service hands out, so setting them
        // here is what the following start commands work with.
        repository.setMode(SplitScreenMode.None);

        repository.setEnabled(false);
        // Start ids 1 and 2 keep the two commands distinct. Each command is followed by idling the
        // main looper, so work the service posts there runs before the checks.
        controller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplitScreenMode.None, repository.getMode());
        // While disabled, the mode stays None and no activity is started at all.
        assertNull(shadowOf(app).getNextStartedActivity());

        repository.setEnabled(true);
        controller.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Most recent first: this app's launcher, started after the home screen.
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), first.getPackage());
        assertTrue(first.hasCategory(Intent.CATEGORY_LAUNCHER));
        // getNextStartedActivity removes what it returns, so this second call yields the older
        // home intent.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(SplitScreenMode.StartingFirstActivity, repository.getMode());
        controller.destroy();
    }

    @Test
    public void aTapWhileTheSecondAppStartsBeginsTheSetUpAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores the service the way the system records an enabled accessibility service, as
        // package/class, so code reading this secure setting finds it turned on.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                app.getPackageName() + "/" + SplitScreenService.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingButtonService> controller =
                Robolectric.buildService(FloatingButtonService.class, new Intent(app, FloatingButtonService.class)).create();
        SplitScreenRepository repository = controller.get().getSplitScreenRepository();
        repository.setEnabled(true);
        controller.startCommand(0, 1);
        // Set after the start command but before the looper is idled, so the button's posted work
        // runs with the mode already at StartingSecondActivity.
        repository.setMode(SplitScreenMode.StartingSecondActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is private inside the button controller, hence the reflection. Executing its
        // pending bindings makes the views ready to receive touches.
        LayoutBinding binding = ReflectionHelpers.getField(controller.get().buttonController, "binding");
        binding.executePendingBindings();

        // A press and a release in place, as ButtonController.onTouch takes a tap.
        long now = SystemClock.uptimeMillis();
        binding.actionView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        binding.actionView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));

        assertEquals(SplitScreenMode.EnablingSplitScreen, repository.getMode());
        controller.destroy();
    }

    @Test
    public void declaredServiceMayListTheWindowsItLooksForTheDividerIn() {
        Application app = RuntimeEnvironment.getApplication();
        // GET_META_DATA makes the ResolveInfo carry the service's meta-data, which the
        // AccessibilityServiceInfo constructor parses.
        ResolveInfo declared = app.getPackageManager().resolveService(new Intent(app, SplitScreenService.class), PackageManager.GET_META_DATA);
        // As the system reads the manifest's meta-data when the user turns the service on.
        AccessibilityServiceInfo info = ReflectionHelpers.callConstructor(AccessibilityServiceInfo.class,
                ClassParameter.from(ResolveInfo.class, declared), ClassParameter.from(Context.class, app));
        // Without both, getWindows() answers an empty list and the second app is never started.
        assertTrue((info.getCapabilities() & AccessibilityServiceInfo.CAPABILITY_CAN_RETRIEVE_WINDOW_CONTENT) != 0);
        assertTrue((info.flags & AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS) != 0);
    }
}
