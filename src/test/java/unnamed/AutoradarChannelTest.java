/*
 * Tests AutoradarChannel on its own. It is built on a standalone DartExecutor's messenger with a
 * fresh RoadBlockUpdateRepository and a main-looper Handler, and Dart's calls are played on the
 * executor's dartSide through DartCall. The nested Engine shadow replaces two static engine entry
 * points and records what reaches them in static fields that the tests assert on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Speed cameras (Flutter autoradar page): Dart reports a camera or cancels the blockade detour through its channel; the
 * engine is told and Dart hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, AutoradarChannelTest.Engine.class})
public class AutoradarChannelTest {

    /** The engine's report entry point, recorded; it accepts every report (1 = SUCCESS). */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        /**
         * Static because the shadowed methods are static; it holds the id character of every
         * report the channel forwards.
         */
        static final List<Character> reported = new ArrayList<>();
        static volatile boolean detourCancelled;

        /**
         * Only the id is recorded; typeChange, accuracy and bypass are ignored.
         */
        @Implementation
        protected static int native_autoRadarReportObject(char id, boolean typeChange, char accuracy, boolean bypass) {
            reported.add(id);
            return 1;
        }

        @Implementation
        protected static void roadDetourCancel() {
            detourCancelled = true;
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private final List<Object> replies = new ArrayList<>();

    @Test
    public void reportReachesTheEngineAndUntypedOrIgnoredOnesDoNot() throws Exception {
        DartExecutor engine = new DartExecutor();
        new AutoradarChannel(engine.getBinaryMessenger(), new RoadBlockUpdateRepository(), new Handler(Looper.getMainLooper()));
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/autoradar");

        // Three calls in order: a report typed "s", one with no type, and a confirm query. Each
        // call waits for its reply before the next one starts.
        DartCall.call(dart, "addRadar", Map.of("type", "s", "rightSide", true), replies);
        DartCall.call(dart, "addRadar", Map.of("rightSide", true), replies);
        DartCall.call(dart, "canShowConfirmForAutoradarObject", Map.of("externalId", 9, "realIconId", 1131), replies);

        // The lower-case type "s" arrives as the id 'S', and the untyped report never reaches the
        // engine.
        assertEquals(List.of('S'), Engine.reported);
        // The replies line up with the three calls: only the typed report succeeds, and the
        // confirm query answers false.
        assertEquals(List.of(true, false, false), replies);
    }

    @Test
    public void cancellingTheBlockadeDetourCancelsItInTheEngine() throws Exception {
        DartExecutor engine = new DartExecutor();
        new AutoradarChannel(engine.getBinaryMessenger(), new RoadBlockUpdateRepository(), new Handler(Looper.getMainLooper()));
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/autoradar");

        DartCall.call(dart, "cancelRoadBlockadeDetour", null, replies);

        assertTrue(Engine.detourCancelled);
        assertEquals(List.of(true), replies);
    }
}
