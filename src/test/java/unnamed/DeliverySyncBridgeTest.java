/*
 * Drives the deliveries channel from the Dart end of the app's shared Flutter engine and reads the
 * delivery repository's prompt-visibility subject. The observer subscribes first so every later
 * emission is recorded. The main looper is idled after the call so that posted work runs before
 * the assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;

/** Deliveries (courier mode): the deliveries page reports its sync state on the app's engine, which sets the route prompt's visibility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class DeliverySyncBridgeTest {

    @Test
    public void syncReportOnTheAppsEngineReachesTheRoutePrompt() {
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        TestObserver<Boolean> prompt = graph.deliveryRepositoryProvider.get().promptVisibleSubject.test();
        // The result is unused; it is fetched before any channel call for what building it sets
        // up.
        graph.appConfigChannelConfigProvider.get();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/deliveriesChannel");

        dart.invokeMethod("onDeliveryNotSynchronized", null);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the latest value counts, since the subject may have emitted before the report.
        assertEquals(Boolean.FALSE, prompt.values().get(prompt.values().size() - 1));
    }
}
