package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.map.ui.MapActivity;

/**
 * Map Cloud state (Flutter mapCloudChannel): once the map screen's panel engine has its channels, a change of the
 * Map Cloud state still reaches the app's main Flutter engine as well as the panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapCloudChannelHandlerTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    private static List<String> listen(BinaryMessenger dartSide) {
        List<String> got = new CopyOnWriteArrayList<>();
        new MethodChannel(dartSide, "pl.galnovex.common.flutter/mapCloudChannel")
                .setMethodCallHandler((call, result) -> got.add(call.method + " " + call.arguments));
        return got;
    }

    @Test
    public void stateReachesTheMainEngineAndThePanel() throws Exception {
        pl.galnovex.common.map.ui.LoadedMapActivityTest.loadChosenMap();
        // The map screen as the splash opens it; its panel engine sets up its channels.
        Robolectric.buildActivity(MapActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")).create().start();
        BinaryMessenger main = ((DaggerAndroidAutoComponent) AppBase.getAppComponent()).flutterEngineProvider.get().getDartExecutor().dartSide;
        List<String> mainGot = listen(main);
        List<String> panelGot = listen(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide);

        // A Flutter page picks a delivery route.
        new MethodChannel(main, "pl.galnovex.common.flutter/mapCloudChannel").invokeMethod("onDeliveryRouteLoaded", "R7");
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String logged = "setupMapCloudLogged {logged=false, isDelivery=false, deliveryRouteId=R7, email=}";
        assertTrue(mainGot.toString(), mainGot.contains(logged));
        assertTrue(panelGot.toString(), panelGot.contains(logged));
    }
}
