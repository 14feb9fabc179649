/*
 * Drives trace recording end to end under the LoadedMap rule. In the first test, a running NMEA
 * location service records a named trace, the traces list loads it, and a click on its row starts
 * TraceLocationService with that file name. In the second, recording is switched on through the
 * Flutter app-config channel, and the log directory must then hold one file with a dated name.
 * Both tests poll with short sleeps and main-looper idles, because loading and recording finish
 * outside the test thread.
 */
package pl.galnovex.common.map.br;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.location.services.TraceLocationService;
import pl.galnovex.common.map.MapStateService;
import pl.galnovex.common.traces.TracesListActivity;
import unnamed.AppSettings2;
import unnamed.DaggerAndroidAutoComponent;

/** Trace recording and replay: a recorded trace is in the traces list, and choosing it reaches the map's receiver, which starts the replay of that file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class LocationServiceBroadcastsReceiverTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void aTraceRecordedIsListedAndReplayedFromThatFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recorded as the traces screen's "save track" asks the running location service; the recording ends with it.
        ServiceController<NmeaLocationService> gps = Robolectric.buildService(NmeaLocationService.class,
                new Intent(app, NmeaLocationService.class)).create().startCommand(0, 1);
        TracesListActivity.saveTrace("drive1.gps");
        // Idling before destroy lets any work the save posted to the main looper run while the
        // service still exists.
        shadowOf(Looper.getMainLooper()).idle();
        gps.destroy();
        // With no NMEA or demo source running, the request is served at once.
        Robolectric.buildService(MapStateService.class).create();
        TracesListActivity traces = Robolectric.buildActivity(TracesListActivity.class).setup().get();
        // Polls up to 100 times at 20 ms, about 2 s, for the list to fill, idling on each pass so
        // results posted to the main thread are delivered.
        for (int i = 0; i < 100 && traces.traces.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = traces.getRecyclerView();
        // Robolectric does not lay views out by itself; measuring with unspecified specs and
        // laying out at 480 by 800 creates the row views, without which getChildAt(0) returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getAllStartedServices keeps every intent, unlike getNextStartedService, and get() throws
        // if no TraceLocationService was started, failing the test.
        Intent replay = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(s -> TraceLocationService.class.getName().equals(s.getComponent().getClassName())).findFirst().get();
        assertEquals("drive1.gps", replay.getStringExtra("TRACE_FILE_NAME"));
    }

    @Test
    public void theFlutterSaveTraceSwitchRecordsUnderADatedName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NmeaLocationService gps = Robolectric.buildService(NmeaLocationService.class,
                new Intent(app, NmeaLocationService.class)).create().startCommand(0, 1).get();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // The provided object is unused; asking for it makes the graph build it before the call
        // below.
        graph.appConfigChannelProvider.get();
        // Invoking through dartSide sends the call as Dart code would, so the app's own handler
        // for this channel receives it.
        new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide, "pl.galnovex.common.flutter/appConfig")
                .invokeMethod("setEnableSaveTrace", true);
        for (int i = 0; i < 100 && !gps.isRecording(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(gps.isRecording());
        // The pattern takes four digits, then four groups of a dash and two digits, then .gps, so
        // a name like drive1.gps is not counted; exactly one such file must exist.
        assertEquals(1, new File(AppSettings2.getLogDirectory()).list((dir, name) -> name.matches("\\d{4}(-\\d\\d){4}\\.gps")).length);
    }
}
