/*
 * Tests how Flutter dialog requests reach the map screen's Flutter panel. Each test records
 * platform-to-Dart calls by setting handlers on the dartSide messenger of an engine, then drives
 * the app and idles the main looper so posted work runs. In the first test, a page's dialogs
 * channel asks for a dialog; the panel engine's navigator must get navigateToDialog with the
 * dialog's fields, and the page must be answered with the shown dialog's id. In the second, a
 * request made while the map is stopped goes to the other engine and is answered yes there, and it
 * must not reach the map once the map restarts.
 */
package pl.galnovex.common.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.traces.TracesListActivity;
import unnamed.DaggerAndroidAutoComponent;
import unnamed.DialogEntity;

/**
 * Flutter to native dialogs: a Flutter page asks, through its dialogs channel, for a common alert dialog on the map;
 * the map screen shows it in its own Flutter view. A class of its own: the map-loaded flag stays set for the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapFlutterDialogTest {

    @Test
    public void pageDialogRequestShowsAsThatDialogOnTheMap() {
        // Without a loaded map, the map screen finishes in onCreate and sends the user back to the
        // splash, as MapActivityTest shows, so the map is loaded first.
        LoadedMapActivityTest.loadChosenMap();
        Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start();
        List<MethodCall> mapView = new ArrayList<>();
        // A handler on the Dart side of the cached panel engine records every call native code
        // sends to that engine's navigator channel.
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> mapView.add(call));
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        // The result is unused; asking for it makes the graph build that object before the dialogs
        // channel is called.
        graph.appConfigChannelConfigProvider.get();

        Map<String, Object> dialog = new HashMap<>();
        dialog.put("title", "Route");
        dialog.put("message", "Start navigation?");
        dialog.put("messageSmaller", "");
        dialog.put("showNoMoreButton", false);
        dialog.put("yesButton", "Yes");
        dialog.put("noButton", "No");
        dialog.put("yesButtonCounter", 0);
        // Each callback adds to replies: success adds its value and error adds its code. So the
        // final assertion also fails when the call errs or is not implemented.
        List<Object> replies = new ArrayList<>();
        new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide, "pl.galnovex.common.flutter/dialogsChannel")
                .invokeMethod("showDialogFromMap", dialog, new MethodChannel.Result() {
                    @Override public void success(Object result) { replies.add(result); }
                    @Override public void error(String code, String message, Object details) { replies.add(code); }
                    @Override public void notImplemented() { replies.add("notImplemented"); }
                });
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        // get() throws if the map's navigator never received navigateToDialog.
        MethodCall shown = mapView.stream().filter(c -> c.method.equals("navigateToDialog")).findFirst().get();
        assertEquals("commonAlertDialog", shown.argument("___dialogName"));
        assertEquals("Start navigation?", shown.argument("message"));
        assertEquals("Yes", shown.argument("yesButton"));
        // the page is answered with the id of the dialog the map shows, the id its answers name
        assertEquals(List.of((Object) shown.argument("dialogId")), replies);
    }

    /**
     * A screen's question (as AlertDialogController asks it) while another screen covers the map: that screen shows
     * it and it is answered there; back on the map it does not come up again in the map's Flutter view.
     */
    @Test
    public void aQuestionAnsweredOnAnotherScreenDoesNotShowAgainOnTheMap() throws Exception {
        LoadedMapActivityTest.loadChosenMap();
        // The controller is kept so the map screen can be stopped and later started again.
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, MapActivityTest.splashIntent()).create().start();
        List<MethodCall> mapView = new CopyOnWriteArrayList<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> mapView.add(call));
        map.get().observeDialogRequests();
        // Stopping leaves the map created but not started while the traces screen covers it.
        map.stop();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        List<MethodCall> page = new CopyOnWriteArrayList<>();
        new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/flutterAppNavigator").setMethodCallHandler((call, result) -> page.add(call));
        TracesListActivity screen = Robolectric.buildActivity(TracesListActivity.class).setup().get();
        // A one-element array lets the lambda below record that it ran.
        boolean[] yes = new boolean[1];

        // The first callback sets yes[0], and the Kotlin lambdas return Unit.INSTANCE, as Java
        // code calling Unit-returning functions must. The dialog's id comes from
        // DialogEntity.Companion.nextId().
        AppBase.getAppComponent().dialogsRepository().onDayUpdated(new DialogEntity("commonAlertDialog", "", "Delete?", "", false,
                () -> { yes[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, true,
                "Yes", "No", 0, DialogEntity.Companion.nextId(), false));
        // Polls up to 100 times at 10 ms, about 1 s, for the request to reach the page engine's
        // navigator.
        for (int i = 0; i < 100 && page.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The traces screen started an activity for the dialog; building that activity from its
        // intent hosts the dialog before it is answered.
        Robolectric.buildActivity(AMFlutterOnlyOneFragmentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        // Answers yes from the Dart side, passing the dialogId of the first call the page engine
        // received.
        new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide, "pl.galnovex.common.flutter/CommonAlertDialogChannel")
                .invokeMethod("callMethodYes", page.get(0).argument("dialogId"));
        // start brings the map back, and the idle runs whatever its start posts before the checks.
        map.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(yes[0]);
        // The message lists the map's calls when the assertion fails.
        assertTrue(mapView.toString(), mapView.stream().noneMatch(c -> c.method.equals("navigateToDialog")));
    }
}
