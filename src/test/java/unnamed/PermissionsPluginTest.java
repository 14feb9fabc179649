/*
 * Attaches PermissionsPlugin to a fresh DartExecutor and to a hand-made activity binding that
 * stores the plugin's listeners in lists. Each test then plays the system's answer by calling
 * those listeners directly. Dart's calls go through the permissions channel, and each reply is
 * added to replies in arrival order: the success value, "error: " plus the message, or
 * "notImplemented". The tests cover a status check, a mixed grant and denial, two indices that
 * share system names, background location together with a second concurrent request, and the
 * overlay right asked through its settings screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Runtime permissions walk-through (Flutter side): Dart asks through the permissions channel and gets the statuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsPluginTest {

    private final DartExecutor engine = new DartExecutor();
    private final MethodChannel dart = new MethodChannel(engine.dartSide, "flutter.baseflow.com/permissions/methods");
    /**
     * The binding stores the plugin's listeners here. Tests use index 0, so they rely on exactly
     * one listener of each kind.
     */
    private final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private final List<Object> replies = new ArrayList<>();
    private Activity activity;

    @Before
    public void attachPlugin() {
        Application app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsPlugin plugin = new PermissionsPlugin();
        // Attaching to the engine sets up the channel handler; attaching to the activity then
        // gives the plugin its activity and listener hooks.
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(app, engine.getBinaryMessenger()));
        plugin.onAttachedToActivity(new ActivityPluginBinding() {
            @Override public Activity getActivity() { return activity; }
            @Override public void addActivityResultListener(PluginRegistry.ActivityResultListener l) { resultListeners.add(l); }
            @Override public void removeActivityResultListener(PluginRegistry.ActivityResultListener l) { resultListeners.remove(l); }
            @Override public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener l) { permissionListeners.add(l); }
            @Override public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener l) { permissionListeners.remove(l); }
        });
    }

    private void call(String method, Object arguments) {
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { replies.add(result); }
            @Override public void error(String code, String message, Object details) { replies.add("error: " + message); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        });
    }

    @Test
    public void requestAnswersGrantedAndPermanentlyDenied() {
        // Nothing has been granted yet, so this first reply is the DENIED status.
        call("checkPermissionStatus", PluginPermissionManager.LOCATION);
        call("requestPermissions", Arrays.asList(PluginPermissionManager.LOCATION, PluginPermissionManager.MICROPHONE));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Asking for location and microphone turns into three system names: fine and coarse
        // location plus record audio.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)),
                new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // Grants are chosen by name, so the order of the requested names does not matter. Record
        // audio is denied and the rest are granted.
        int[] grants = new int[asked.requestedPermissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = Manifest.permission.RECORD_AUDIO.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // Plays the system's answer through the listener the plugin registered.
        permissionListeners.get(0).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);

        assertEquals(PluginPermissionManager.DENIED, replies.get(0));
        // The second reply is a map from each asked index to its status.
        Map<?, ?> statuses = (Map<?, ?>) replies.get(1);
        assertEquals(PluginPermissionManager.GRANTED, statuses.get(PluginPermissionManager.LOCATION));
        // The denied microphone is reported as PERMANENTLY_DENIED, not DENIED.
        assertEquals(PluginPermissionManager.PERMANENTLY_DENIED, statuses.get(PluginPermissionManager.MICROPHONE));
    }

    /** Location and location-when-in-use share the system's names: one request answers both. */
    @Test
    public void locationAskedUnderTwoIndicesAnswersBoth() {
        // Both indices are asked for in one call; they map onto the same system names.
        call("requestPermissions", Arrays.asList(PluginPermissionManager.LOCATION, PluginPermissionManager.LOCATION_WHEN_IN_USE));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so every requested name is
        // granted.
        permissionListeners.get(0).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);

        // One reply answers both indices.
        Map<?, ?> statuses = (Map<?, ?>) replies.get(0);
        assertEquals(PluginPermissionManager.GRANTED, statuses.get(PluginPermissionManager.LOCATION));
        assertEquals(PluginPermissionManager.GRANTED, statuses.get(PluginPermissionManager.LOCATION_WHEN_IN_USE));
    }

    @Test
    public void backgroundLocationWaitsForForegroundAndSecondRequestIsRefused() {
        call("requestPermissions", Arrays.asList(PluginPermissionManager.LOCATION_ALWAYS));
        call("requestPermissions", Arrays.asList(PluginPermissionManager.CAMERA));
        // The second request is refused at once while the first is still pending, so its error is
        // the first reply.
        assertEquals("error: A request for permissions is already running", replies.get(0));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only the foreground location names are requested, without any background name.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // Both foreground names are granted with an all-zero result array.
        permissionListeners.get(0).onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);

        // Background location still reads DENIED in the reply after the foreground grant.
        assertEquals(PluginPermissionManager.DENIED, ((Map<?, ?>) replies.get(1)).get(PluginPermissionManager.LOCATION_ALWAYS));
    }

    @Test
    public void overlayRightIsAskedOnItsSettingsScreen() {
        call("requestPermissions", Arrays.asList(PluginPermissionManager.SYSTEM_ALERT_WINDOW));
        // The overlay right is asked by opening its settings screen, not through a permission
        // request.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // No reply is sent until that settings screen returns.
        assertEquals(0, replies.size());
        // Set before the result is delivered so the plugin reads the right as granted when it
        // checks.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        // The SETTINGS_REQUEST code routes this activity result to the overlay request.
        resultListeners.get(0).onActivityResult(PluginPermissionManager.SETTINGS_REQUEST, Activity.RESULT_OK, null);

        assertEquals(PluginPermissionManager.GRANTED, ((Map<?, ?>) replies.get(0)).get(PluginPermissionManager.SYSTEM_ALERT_WINDOW));
        // No further screen is started after the settings screen was consumed above.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
