/*
 * Registers BinaryChannel on a standalone DartExecutor's messenger and invokes speedCamOn, then
 * speedCamOff, from the executor's dartSide. The Engine shadow replaces the static engine call
 * that takes the on/off answer and appends each value it receives. The test then checks that true
 * arrived before false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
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

/** Speed cameras on/off (Flutter speedcam channel): Dart's speedCamOn / speedCamOff reach the engine's on/off answer (enable). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, BinaryChannelTest.Engine.class})
public class BinaryChannelTest {

    /** The engine's speed-camera on/off answer, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static final List<Boolean> enabled = new ArrayList<>();

        @Implementation
        protected static void setShowSpeedCamsOnOffDialogResult(boolean enable) {
            enabled.add(enable);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void onTurnsCamerasOnAndOffTurnsThemOff() throws Exception {
        DartExecutor engine = new DartExecutor();
        new BinaryChannel().registerWith(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/speedcam");

        // The last argument is the cumulative count of engine calls expected, so the second call
        // waits until two are recorded.
        call(dart, "speedCamOn", 1);
        call(dart, "speedCamOff", 2);

        // If a wait times out, the method returns quietly and this assertion reports the list
        // actually recorded.
        assertEquals(List.of(true, false), Engine.enabled);
    }

    /** The channel sends no reply: waits (up to 2 s) for the engine call. */
    private static void call(MethodChannel dart, String method, int calls) throws InterruptedException {
        dart.invokeMethod(method, null);
        // Polls up to 200 times, 10 ms apart, idling the main looper each time so posted work
        // runs. It stops early once the count is reached.
        for (int i = 0; i < 200 && Engine.enabled.size() < calls; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
