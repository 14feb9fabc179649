package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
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
import pl.galnovex.common.blockade.BlockadeListActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;

/** Flutter to native navigation: a Flutter page asks, through its applicationNavigator channel, for a native screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class ApplicationNavigatorTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void dartOpensTheBlockadeListAndUnknownCallsAreNotImplemented() throws Exception {
        AMFlutterFragmentActivity page = Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup().get();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/applicationNavigator");

        dart.invokeMethod("showBlockades", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlockadeListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        List<Object> replies = new ArrayList<>();
        DartCall.call(dart, "showUnknownPage", null, replies);
        assertEquals(List.of("notImplemented"), replies);
    }

    /** A Flutter page's analytics call reaches the app's analytics channel on the page engine, which answers it. */
    @Test
    public void dartPageAnalyticsCallIsAnswered() throws Exception {
        Robolectric.buildActivity(AMFlutterFragmentActivity.class,
                AMFlutterFragmentActivity.companion.createIntent(RuntimeEnvironment.getApplication(), "about")).setup();
        DaggerAndroidAutoComponent graph = (DaggerAndroidAutoComponent) AppBase.getAppComponent();
        MethodChannel dart = new MethodChannel(graph.flutterEngineProvider.get().getDartExecutor().dartSide,
                "pl.galnovex.common.flutter/analyticsEvents");

        List<Object> replies = new ArrayList<>();
        DartCall.call(dart, "onFirstScreensExperimentStarted", null, replies);
        assertEquals(List.of(true), replies);
    }
}
