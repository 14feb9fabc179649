/*
 * Exercises RoadLoadChannelHandler over a DartExecutor, with the native RoutesHistory shadowed to
 * return one entry and to record the ids it is asked to delete. The handler registers on the
 * messenger's native side, and the test calls it from dartSide on the roadLoad channel, collecting
 * the replies in call order. The test then checks the map built for the entry, the id passed to
 * the engine and the reply to the delete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.jni.routeshistory.RouteHistoryEntry;

/** Saved routes (Flutter page): Dart lists the route history and deletes an entry through the roadLoad channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, RoadLoadChannelHandlerTest.Engine.class})
public class RoadLoadChannelHandlerTest {

    /** The engine's route history: one saved route, id 5; deleting answers 0 (done). */
    @Implements(className = "pl.galnovex.common.jni.RoutesHistory", isInAndroidSdk = false)
    public static class Engine {
        /**
         * Holds every id the handler passes to deleteEntry, in call order.
         */
        static final List<Long> deleted = new ArrayList<>();

        @Implementation
        protected static RouteHistoryEntry[] getEntries(int first, int count, boolean pinnedOnly) {
            // The same single entry is returned whatever range is asked for; its path gives both
            // filePath and fileName (the last path part, work.dat), and its id 5 becomes the
            // roadId.
            return new RouteHistoryEntry[] {new RouteHistoryEntry("Work", "", "", "/maps/Routes/work.dat", 5, 0, 0, false, false, false)};
        }

        @Implementation
        protected static int deleteEntry(long id) {
            deleted.add(id);
            // The handler must read 0 as success, since the reply to removeRoute is expected to be
            // true.
            return 0;
        }
    }

    private final List<Object> replies = new ArrayList<>();

    @Test
    public void historyIsListedAndAnEntryDeleted() throws Exception {
        DartExecutor engine = new DartExecutor();
        // The first argument is a load callback that does nothing, because this test never loads a
        // route.
        new RoadLoadChannelHandler((pin, onLoaded) -> { }, new Handler(Looper.getMainLooper())).register(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/roadLoad");

        DartCall.call(dart, "getRoadHistory", null, replies);
        // road_id is sent as the string "5" and reaches deleteEntry as the long 5, so the handler
        // parses it before the engine call.
        DartCall.call(dart, "removeRoute", Map.of("road_id", "5"), replies);

        // Every value in the entry's map is a String, roadId included, although the engine entry
        // holds the id as a number.
        assertEquals(List.of(Map.of("fileName", "work.dat", "filePath", "/maps/Routes/work.dat", "roadId", "5", "roadName", "Work")),
                replies.get(0));
        assertEquals(List.of(5L), Engine.deleted);
        assertEquals(true, replies.get(1));
    }
}
