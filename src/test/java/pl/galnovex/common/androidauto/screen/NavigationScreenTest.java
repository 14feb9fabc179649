/*
 * Checks that the car navigation screen sends its image generator properties to the panel Flutter
 * engine. The test enables the Flutter engines, listens on the navigator channel from the Dart
 * side of the cached panel engine, opens a car session, starts navigation by broadcast, and then
 * asks the top navigation screen to update its sign properties. Every method name that reaches the
 * channel is recorded.
 */
package pl.galnovex.common.androidauto.screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiver;
import pl.galnovex.common.androidauto.services.CarAppSessionBroadcastReceiverTest;

/**
 * The car's navigation screen asks Flutter for its lane-assistant and road-sign images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class NavigationScreenTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    /**
     * The image sizes go to the panel engine, where the engine controller starts the image generators and takes their
     * images (enableFlutterForOffscreen), as the first commit's AppBase call to the engine controller sends them.
     */
    @Test
    public void imagePropertiesGoToThePanelEngineThatDrawsTheImages() throws Exception {
        // Must run first: the panel engine is read from FlutterEngineCache below, and get returns
        // null for an id not yet cached.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        List<String> panel = new CopyOnWriteArrayList<>();
        // A handler on the executor's Dart side receives what the Android side sends on this
        // channel name, as Dart code would.
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> {
            panel.add(call.method);
            // Each call is answered with success and null, so the sending side's pending result
            // completes.
            result.success(null);
        });
        CarContext car = CarAppSessionBroadcastReceiverTest.openSession().getCarContext();
        car.sendBroadcast(new Intent(CarAppSessionBroadcastReceiver.ACTION_NAVIGATION_START));
        shadowOf(Looper.getMainLooper()).idle();

        ((NavigationScreen) car.getCarService(ScreenManager.class).getTop()).updateSignProperties();
        shadowOf(Looper.getMainLooper()).idle();

        // The list goes into the failure message, so a miss shows which methods did arrive.
        assertTrue(panel.toString(), panel.contains("setLaneAssistantImageGeneratorProperties")
                && panel.contains("setRoadSignsImageGeneratorProperties"));
    }
}
