/*
 * Checks that a showRateAppOnMap call from Dart makes RateDialogPlugin push true into the
 * VisibilityRelay, and that postInitialize sends initializeRateDialog to Dart through the
 * main-looper Handler. The DartExecutor gives both ends of one messenger: the plugin registers on
 * its binary messenger and the test's channel on dartSide, under the same channel name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rate app prompt: the map's Flutter side asks for the rate dialog, and native code starts Dart's rate logic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateDialogPluginTest {

    @Test
    public void dartShowRequestOpensTheDialogAndInitializeIsPostedToDart() {
        DartExecutor engine = new DartExecutor();
        VisibilityRelay rateDialogRepository = new VisibilityRelay();
        // Subscribed before any call, so the recorded values begin with the relay's current state.
        TestObserver<Boolean> shown = rateDialogRepository.enabledState().test();
        RateDialogPlugin plugin = new RateDialogPlugin(rateDialogRepository, new Handler(Looper.getMainLooper()));
        plugin.setUpChannel(engine.getBinaryMessenger());
        MethodChannel dart = new MethodChannel(engine.dartSide, "pl.galnovex.common.flutter/RateDialogChannel");
        List<String> dartGot = new ArrayList<>();
        dart.setMethodCallHandler((call, result) -> dartGot.add(call.method));

        dart.invokeMethod("showRateAppOnMap", null);
        plugin.postInitialize();
        // postInitialize only posts to the Handler, so nothing reaches Dart until the main looper
        // is idled below.
        assertEquals(0, dartGot.size());
        shadowOf(Looper.getMainLooper()).idle();

        // false is the value seen on subscription and true comes from the show request, in that
        // order.
        shown.assertValues(false, true);
        assertEquals(List.of("initializeRateDialog"), dartGot);
    }
}
