package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import unnamed.DaggerAndroidAutoComponent;

/**
 * Flutter to native dialogs: a Flutter page asks, through its dialogs channel, for a common alert dialog on the map;
 * the map screen shows it in its own Flutter view. A class of its own: the map-loaded flag stays set for the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapFlutterDialogTest {

    @Test
    public void pageDialogRequestShowsAsThatDialogOnTheMap() {
        LoadedMapActivityTest.loadChosenMap();
        Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start();
        List<MethodCall> mapView = new ArrayList<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> mapView.add(call));
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        graph.appConfigChannelConfigProvider.get();

        Map<String, Object> dialog = new HashMap<>();
        dialog.put("title", "Route");
        dialog.put("message", "Start navigation?");
        dialog.put("messageSmaller", "");
        dialog.put("showNoMoreButton", false);
        dialog.put("yesButton", "Yes");
        dialog.put("noButton", "No");
        dialog.put("yesButtonCounter", 0);
        new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide, "pl.galnovex.common.flutter/dialogsChannel")
                .invokeMethod("showDialogFromMap", dialog);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        MethodCall shown = mapView.stream().filter(c -> c.method.equals("navigateToDialog")).findFirst().get();
        assertEquals("commonAlertDialog", shown.argument("___dialogName"));
        assertEquals("Start navigation?", shown.argument("message"));
        assertEquals("Yes", shown.argument("yesButton"));
    }
}
