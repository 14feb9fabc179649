/*
 * Starts the demo and trace location services against a shadow engine and checks what they do. The
 * demo service has the engine write a track file and then reports that it started. The trace
 * service opens the named trace file, and a speed request sets the trace service's pace. The
 * shadow's flags are set from whichever thread calls the engine, so they are volatile and the
 * tests poll for the started broadcasts before reading them. They are static and are not reset
 * between tests.
 */
package pl.galnovex.common.location.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.component.map.AccelerationSwitchState;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Demo and trace replay: the location services feed the engine the demo route it generated, or the chosen trace file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, DemoLocationServiceTest.Engine.class})
public class DemoLocationServiceTest {

    /** The engine writes the demo track it generates; it records the replay calls. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Set by onDemoStart and read by the test thread after polling.
         */
        static volatile boolean demoStarted;
        /**
         * The path handed to openTraceFile; null until the trace service calls it.
         */
        static volatile String traceOpened;

        @Implementation
        protected static boolean native_generateDemoTrack(String fileName) throws IOException {
            Files.createDirectories(Paths.get(fileName).getParent());
            Files.write(Paths.get(fileName), "$GPRMC,120000,A,5013.1,N,01901.2,E,30.0,90.0,161226,,*00\n".getBytes(StandardCharsets.US_ASCII));
            return true;
        }

        @Implementation
        protected static void onDemoStart() {
            demoStarted = true;
        }

        @Implementation
        protected static void openTraceFile(String filePath) {
            traceOpened = filePath;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static boolean broadcast(String action) {
        // Searches every broadcast the shadow application has recorded, so a match may come from
        // any earlier point in the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    // Polls up to 200 times with 20 ms sleeps, about four seconds, idling the main looper each
    // round so posted work runs. It returns quietly on timeout and leaves the failure to the
    // assertions that follow.
    private static void waitFor(String action) throws InterruptedException {
        for (int i = 0; i < 200 && !broadcast(action); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void demoReplaysTheGeneratedTrack() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // As the map's location receiver starts the demo.
        Robolectric.buildService(DemoLocationService.class, new Intent(app, DemoLocationService.class)).create().startCommand(0, 1);
        // The service's work finishes after startCommand returns, so the test polls for the
        // started broadcast and does not idle just once.
        waitFor(PrefKeys.IntentActions.demoLocationStarted);

        assertTrue(broadcast(PrefKeys.IntentActions.demoLocationStarted));
        assertTrue(Engine.demoStarted);
    }

    @Test
    public void traceReplayOpensTheChosenFile() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(TraceLocationService.class,
                new Intent(app, TraceLocationService.class).putExtra("TRACE_FILE_NAME", "drive1.gps")).create().startCommand(0, 1);
        waitFor(PrefKeys.IntentActions.traceLocationStarted);

        assertTrue(broadcast(PrefKeys.IntentActions.traceLocationStarted));
        assertEquals("drive1.gps", Engine.traceOpened);
    }

    @Test
    public void theSpeedWidgetsStateSetsTheReplayPace() {
        Application app = RuntimeEnvironment.getApplication();
        TraceLocationService trace = Robolectric.buildService(TraceLocationService.class,
                new Intent(app, TraceLocationService.class)).create().startCommand(0, 1).get();
        // The request names the widget's state, as the speed widget and its feedback reader (DemoSwitchView) name it.
        app.sendBroadcast(new Intent(PrefKeys.IntentActions.accelerationRequestAction)
                .putExtra("ACCELERATION_WIDGET_STATE", AccelerationSwitchState.ACCELERATION_4x.name()));
        shadowOf(Looper.getMainLooper()).idle();

        // For ACCELERATION_4x the service sets divisor to 4.
        assertEquals(4, trace.divisor);
        // The service answers with a feedback broadcast carrying the state name; findFirst().get()
        // throws if no feedback was sent.
        Intent feedback = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> PrefKeys.IntentActions.accelerationFeedbackAction.equals(i.getAction())).findFirst().get();
        assertEquals(AccelerationSwitchState.ACCELERATION_4x, AccelerationSwitchState.valueOf(feedback.getStringExtra("ACCELERATION_WIDGET_STATE")));
    }
}
