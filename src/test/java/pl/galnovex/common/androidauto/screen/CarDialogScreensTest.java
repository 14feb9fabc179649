/*
 * Opens a car session with openSession and checks three dialog screens by reading the screen
 * stack's top. The message test shows a phone message through DialogManager, takes the actions of
 * the top MessageTemplate and clicks its only action. The route warning test checks that the
 * dialog appears and is gone after ten seconds of looper time. The permission test pushes a
 * PermissionScreen and checks that its first action starts the car app library's permission
 * activity.
 */
package pl.galnovex.common.androidauto.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import java.time.Duration;
import java.util.List;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.R;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppSession;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiverTest;
import pl.galnovex.common.jni.route.RoadWarnings;
import unnamed.DialogManager;
import unnamed.RoadWarningsReceiver;
import unnamed.ScreenStackManager;

/**
 * Car session dialogs: a phone message shown on the car (DialogManager while the car app runs) has one OK button that
 * runs the message's action, a route warning closes by itself; the car's location permission screen asks through the car
 * app library's permission screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class CarDialogScreensTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * Casts the top screen's template to MessageTemplate, so it throws ClassCastException when the
     * top screen builds another kind of template.
     */
    private static List<Action> topActions() {
        return ((MessageTemplate) ScreenStackManager.INSTANCE.getTop().onGetTemplate()).getActions();
    }

    @Test
    public void aMessageOnTheCarRunsItsActionOnOk() throws Exception {
        CarAppSessionBroadcastReceiverTest.openSession();
        // A one-element array, since the listener lambda can only capture effectively final locals
        // yet must record that it ran.
        boolean[] ran = {false};
        DialogManager.INSTANCE.showMessage(RuntimeEnvironment.getApplication(), "message", (dialog, which) -> ran[0] = true, "", "");
        shadowOf(Looper.getMainLooper()).idle();

        List<Action> actions = topActions();
        assertEquals(1, actions.size());
        // The empty OnDoneCallback keeps the library's default callbacks; the idle after the click
        // lets any work the click posted to the main thread run before ran is read.
        actions.get(0).getOnClickDelegate().sendClick(new OnDoneCallback() { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    /** RoadWarningsReceiver passes 10000 to close its dialog by itself: CommonDialogScreen's delayMillis, 10 s. */
    @Test
    public void aRouteWarningOnTheCarClosesByItselfAfterTenSeconds() throws Exception {
        CarAppSessionBroadcastReceiverTest.openSession();
        RoadWarningsReceiver.showOnCarScreen(new RoadWarnings(new String[] {"toll road"}, false),
                AutoMapaCarAppService.Companion.getServiceReference().get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonDialogScreen.Companion.getTAG(), ((ScreenBase) ScreenStackManager.INSTANCE.getTop()).getMarker());

        // The paused looper runs tasks due at or before the advanced clock, so a close delayed by
        // exactly 10000 ms fires within this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Only the top marker is compared, so any other screen on top passes.
        assertNotEquals(CommonDialogScreen.Companion.getTAG(), ((ScreenBase) ScreenStackManager.INSTANCE.getTop()).getMarker());
    }

    @Test
    public void theLocationPermissionScreenOpensTheCarPermissionRequest() throws Exception {
        AutoMapaCarAppSession session = CarAppSessionBroadcastReceiverTest.openSession();
        // As the session's requestLocationPermission pushes it.
        ScreenStackManager.INSTANCE.push(new PermissionScreen(session.getCarContext(), R.string.necessary_permissions,
                List.of("android.permission.ACCESS_FINE_LOCATION"), () -> Unit.INSTANCE, () -> Unit.INSTANCE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionScreen.Companion.getTAG(), ((ScreenBase) ScreenStackManager.INSTANCE.getTop()).getMarker());

        // With activity checking on, starting an activity not declared in the manifest throws, so
        // the click below fails unless the permission activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        topActions().get(0).getOnClickDelegate().sendClick(new OnDoneCallback() { });
        // getNextStartedActivity returns the earliest started intent not yet taken, here the one
        // the click started.
        assertEquals("androidx.car.app.CarAppPermissionActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
