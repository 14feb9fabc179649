/*
 * Robolectric tests that open the map screen and then play Dart's part on the panel engine, which
 * they look up in FlutterEngineCache under "am_panel_flutter_engine", to check that platform
 * plugins on that engine answer. Each test sends one plugin call (disk space, a permission
 * request, audio focus) and compares the collected replies. The permission test first saves and
 * destroys a map screen and builds a new one from the saved state. The audio test also reads back
 * the focus request that a plugin handler kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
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

    /**
     * Returns an unstarted controller so that each caller can pick create() or create(saved). The
     * chosen map is loaded and the engines and channels are enabled before the activity is built,
     * with the same extras the splash passes.
     */
    private static ActivityController<MapActivity> mapScreen() {
        pl.galnovex.common.map.ui.LoadedMapActivityTest.loadChosenMap();
        // The splash starts both engines; the map screen hosts the panel engine.
        AppBase.getAppBase().enableFlutterEngineAndChannels();
        return Robolectric.buildActivity(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("MAP_STARTUP", true).putExtra("NAVIGATE_TO", false).putExtra("MAP_GO_TO_PAGE", "map_view")
                .putExtra("MAP_INIT_TRIAL_CHECKING", true));
    }

    @Test
    public void diskSpaceAnswersOnTheMapPanel() throws Exception {
        mapScreen().create().start();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Registers stats for the files directory: 1000 blocks in all, 400 free and 256 available.
        ShadowStatFs.registerStats(files, 1000, 400, 256);
        // Messages sent on dartSide play Dart's role and go to the handlers the platform side set
        // up on the panel engine.
        BinaryMessenger panel = FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As the disk_space plugin's Dart side asks: free megabytes at a path.
        DartCall.call(new MethodChannel(panel, "disk_space"), "getFreeDiskSpaceForPath", Map.of("path", files.getPath()), replies);

        // The expected 1.0 is 256 available blocks times the shadow's 4096-byte block size, which
        // is 1048576 bytes, divided by 1048576. Using the 400 free blocks would have given 1.5625,
        // so the plugin has to report available space.
        assertEquals(List.of(256 * 4096 / (1024.0 * 1024.0)), replies);
    }

    @Test
    public void aPermissionAskedFromThePanelOfARecreatedMapIsAnswered() throws Exception {
        ActivityController<MapActivity> first = mapScreen().create().start();
        Bundle saved = new Bundle();
        // The state is saved before stop and destroy, so the bundle holds the fragment state that
        // the second screen restores.
        first.saveInstanceState(saved).stop().destroy();
        // Recreated (a rotation): the fragment manager gives the panel's Flutter fragment back.
        MapActivity map = mapScreen().create(saved).start().get();
        // The panel engine is fetched again after the recreation, so the call goes to whatever
        // engine the cache holds now.
        BinaryMessenger panel = FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As permission_handler's Dart side asks for the microphone (7); the system answers the map screen.
        new MethodChannel(panel, "flutter.baseflow.com/permissions/methods").invokeMethod("requestPermissions", List.of(7),
                new MethodChannel.Result() {
                    @Override public void success(Object result) { replies.add(result); }
                    // Only the error code is recorded, so an error reply fails the equality check
                    // below instead of passing silently.
                    @Override public void error(String code, String message, Object details) { replies.add(code); }
                    @Override public void notImplemented() { replies.add("notImplemented"); }
                });
        // The request is read from the recreated screen, since that is the activity the system
        // answers.
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        // Delivering the result straight to the activity checks that the answer travels from the
        // map screen back to the panel's plugin.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // The single reply maps the asked index 7 to status 1.
        assertEquals(List.of(Map.of(7, 1)), replies);
    }

    @Test
    public void audioFocusFromThePanelKeepsItsPauseWhenDucked() throws Exception {
        mapScreen().create().start();
        BinaryMessenger panel = FlutterEngineCache.getInstance().get("am_panel_flutter_engine").getDartExecutor().dartSide;
        List<Object> replies = new ArrayList<>();
        // As audio_session's AndroidAudioManager asks (gainTransientMayDuck, to pause rather than be ducked).
        DartCall.call(new MethodChannel(panel, "com.ryanheise.android_audio_manager"), "requestAudioFocus",
                List.of(Map.of("gainType", AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, "willPauseWhenDucked", true)), replies);

        assertEquals(List.of(true), replies);
        // The request the panel's handler gave the audio manager (the engines outlive a test's application).
        AudioFocusRequest asked = null;
        // Every recorded plugin instance is checked, and the last one with a focus request wins.
        // If none has one, asked stays null and the assertion below throws.
        for (AudioSessionFlutterPlugin plugin : AudioSessionFlutterPlugin.instances) {
            asked = plugin.handler.focusRequest != null ? plugin.handler.focusRequest : asked;
        }
        assertTrue(asked.willPauseWhenDucked());
    }
}
