package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;

/** Subscription plan page: Dart asks Play for the trial and verifies the purchase; with nothing paid neither is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class SubscriptionHandlerTest {

    @After
    public void forgetPlayServices() {
        ServiceAvailability.setGmsCode(null);
    }

    @Test
    public void unpaidUserGetsNoTrialAndNoVerifiedPurchase() throws InterruptedException {
        // As the splash does before it opens the plan page: the engine comes up with its channels.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        // The channels sit on the process's cached main engine.
        MethodChannel dart = new MethodChannel(FlutterEngineCache.getInstance().get("am_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/subscriptions");
        List<String> dartGot = new ArrayList<>();
        dart.setMethodCallHandler((call, result) -> dartGot.add(call.method + " " + call.arguments));
        List<Object> replies = new ArrayList<>();

        DartCall.call(dart, "verifyPurchase", null, replies);
        assertEquals(List.of(false), replies);

        // A device with Play services: the trial is asked of Play billing, which holds no purchase here.
        ServiceAvailability.setGmsCode(0);
        dart.invokeMethod("checkTrial", null);
        for (int i = 0; i < 500 && dartGot.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("onTrialChecked {\"isTrialAvailable\":false,\"trialEndDate\":0}"), dartGot);
    }
}
