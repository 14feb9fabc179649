/*
 * Builds a car report screen on a bare CarContext and checks that tapping a grid item reaches the
 * engine's report call. An engine shadow replaces the native report entry point and records each
 * id it gets. The test attaches the application as the CarContext's base context by reflection,
 * creates the screen, moves it to created, reads its grid, taps the second item and polls until a
 * report is recorded.
 */
package pl.galnovex.common.androidauto.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import androidx.car.app.CarContext;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Car quick actions (road event report): the car's report grid offers the six event types; a tapped type is reported to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, NewAutoRadarObjectScreenTest.Engine.class})
public class NewAutoRadarObjectScreenTest {

    /** The engine's report entry point, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static final List<Character> reported = new ArrayList<>();

        @Implementation
        protected static int native_autoRadarReportObject(char id, boolean typeChange, char accuracy, boolean bypass) {
            reported.add(id);
            return 1;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void tappedTypeIsReportedToTheEngine() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CarContext car = CarContext.create(new LifecycleRegistry(() -> null));
        // attachBaseContext is not public; calling it by reflection gives the CarContext the
        // application's resources and configuration, as the library does when a host connects.
        Method attach = CarContext.class.getDeclaredMethod("attachBaseContext", Context.class, Configuration.class);
        attach.setAccessible(true);
        attach.invoke(car, app, app.getResources().getConfiguration());
        NewAutoRadarObjectScreen screen = NewAutoRadarObjectScreen.Companion.create(car);
        screen.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);

        GridTemplate grid = (GridTemplate) screen.onGetTemplate();
        assertEquals(6, grid.getSingleList().getItems().size());
        // Index 1 is the second of the six items; the id it reports is checked below.
        GridItem accident = (GridItem) grid.getSingleList().getItems().get(1);
        accident.getOnClickDelegate().sendClick(new OnDoneCallback() { });
        // Up to 200 rounds of 10 ms, ending once the shadow records a report, since the tap's work
        // may run off the test thread and post back to the main thread.
        for (int n = 0; n < 200 && Engine.reported.isEmpty(); n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Equality with a one-element list also fails if the tap produced more than one report by
        // this point.
        assertEquals(List.of('W'), Engine.reported);
    }
}
