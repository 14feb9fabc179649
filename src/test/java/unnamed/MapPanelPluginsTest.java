package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import pl.galnovex.automapa.AppStartTest;
import pl.galnovex.automapa.ShadowFacebookSdk;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.LoadedMap;
import pl.galnovex.common.map.ui.MapActivity;

/** The Flutter platform plugins on the map screen's panel engine: Dart's calls there are answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApp.class, shadows = ShadowFacebookSdk.class)
public class MapPanelPluginsTest {

    @Rule
    public final LoadedMap loadedMap = new LoadedMap();

    @Test
    public void diskSpaceAnswersOnTheMapPanel() throws Exception {
        pl.galnovex.common.map.ui.LoadedMapActivityTest.loadChosenMap();
        // The splash starts both engines; the map screen hosts the panel engine.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        Robolectric.buildActivity(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")
                .putExtra("MAP_INIT_TRIAL_CHECKING", true)).create().start();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        ShadowStatFs.registerStats(files, 1000, 400, 256);
        BinaryMessenger panel = FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As the disk_space plugin's Dart side asks: free megabytes at a path.
        DartCall.call(new MethodChannel(panel, "disk_space"), "getFreeDiskSpaceForPath", Map.of("path", files.getPath()), replies);

        assertEquals(List.of(256 * 4096 / (1024.0 * 1024.0)), replies);
    }
}
