package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.map.conf.MapConfiguration;
import pl.galnovex.common.map.conf.MapConfigurationBuilder;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.enginestub.ShadowAutomapa;

/** Dart's engine settings on the map screen's panel engine: a choice reaches the engine, is kept where the native side reads it and reads back after a new process. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = {ShadowFacebookSdk.class, EngineSettingsChannelTest.Engine.class})
public class EngineSettingsChannelTest {

    /** The engine's traffic switch, recorded. */
    @Implements(className = "pl.galnovex.common.jni.Automapa", isInAndroidSdk = false)
    public static class Engine extends ShadowAutomapa {
        static final List<Boolean> traffic = new CopyOnWriteArrayList<>();

        @Implementation
        protected static void enableTraffic(boolean enable) {
            traffic.add(enable);
        }
    }

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void trafficOnFromTheMapIsKeptForTheOptionsListAndTheMapConfiguration() throws Exception {
        pl.galnovex.common.map.ui.LoadedMapActivityTest.loadChosenMap();
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        Robolectric.buildActivity(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")
                .putExtra("MAP_INIT_TRIAL_CHECKING", true)).create().start();
        MethodChannel dart = new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/engineSettings");
        Engine.traffic.clear();

        // The map's traffic layer switched on from Dart (a setter: no reply).
        dart.invokeMethod("setTrafficOn", null);
        for (int i = 0; i < 200 && Engine.traffic.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(true), Engine.traffic);
        // The legacy options list's traffic map item reads this key, and the next map configuration sends it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("amOptionTrafficMap", false));
        Field routeSpeedView = MapConfiguration.class.getDeclaredField("routeSpeedView");
        routeSpeedView.setAccessible(true);
        assertTrue((Boolean) routeSpeedView.get(new MapConfigurationBuilder().buildMapConfiguration()));

        // A new process: the engine bridge is new, and the start hands the engine the stored choice in the map configuration.
        GpsStateAwareApplication.setAutoMapa(new MapEngineBridge());
        List<Object> replies = new CopyOnWriteArrayList<>();
        dart.invokeMethod("isTrafficOn", null, new MethodChannel.Result() {
            @Override public void success(Object result) { replies.add(result); }
            @Override public void error(String code, String message, Object details) { replies.add(code); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(true), replies);
    }
}
