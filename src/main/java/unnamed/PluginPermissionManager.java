/*
 * Checks and requests Android permissions for the Flutter permissions plugin, answering one
 * pending MethodChannel call with a map from plugin permission index to status. requestPermissions
 * first records the rights already granted, queues the overlay and battery rights for their
 * settings screens, and groups the remaining Android permission names into one system dialog.
 * onRequestPermissionsResult turns the dialog's answers into statuses and then calls
 * nextSettingsRequest. nextSettingsRequest opens the queued settings screens one by one through
 * onActivityResult, and answers the call once the queue is empty. pendingResult, results,
 * requestedNames and settingsQueue hold the state of that single running request.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Permission checks and requests of the permissions plugin (Flutter side numbers: the permission
 * is its index in the plugin's list, the status 0 denied, 1 granted, 4 permanently denied). Runtime
 * permissions go through the system dialog; the overlay and battery-optimisation rights through
 * their settings screens, one after another. One request runs at a time.
 */
public final class PluginPermissionManager implements PluginRegistry.ActivityResultListener,
    PluginRegistry.RequestPermissionsResultListener {
  /**
   * Permission indices as the Flutter side numbers them; indices not listed here map to no Android
   * names.
   */
  public static final int CAMERA = 1, LOCATION = 3, LOCATION_ALWAYS = 4, LOCATION_WHEN_IN_USE = 5,
      MICROPHONE = 7, PHONE = 8, STORAGE = 15, IGNORE_BATTERY_OPTIMIZATIONS = 16, NOTIFICATION = 17,
      SYSTEM_ALERT_WINDOW = 23;
  public static final int DENIED = 0, GRANTED = 1, PERMANENTLY_DENIED = 4;
  /**
   * Request codes that let the two result callbacks recognise their own answers and return false
   * for any others.
   */
  public static final int PERMISSIONS_REQUEST = 24, SETTINGS_REQUEST = 210;

  public final Context context;
  public Activity activity;
  /**
   * Non-null only while a request runs; it doubles as the lock that refuses a second request.
   */
  public MethodChannel.Result pendingResult;
  public Map<Integer, Integer> results;
  /**
   * Android permission name mapped to the plugin indices it answers, because one name can serve
   * several indices.
   */
  public Map<String, List<Integer>> requestedNames;
  /**
   * Settings-screen rights still to open; the head is the screen currently shown.
   */
  public final ArrayDeque<Integer> settingsQueue = new ArrayDeque<>();

  public PluginPermissionManager(Context context) {
    this.context = context;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new list on each call, which is empty for unknown indices, for the settings rights
   * and for NOTIFICATION below API 33. Callers treat an empty list as nothing the system dialog
   * can ask for.
   */
  public static List<String> namesFor(int permission) {
    List<String> names = new ArrayList<>();
    switch (permission) {
      case CAMERA: names.add(Manifest.permission.CAMERA); break;
      case LOCATION_ALWAYS:
        if (Build.VERSION.SDK_INT >= 29) names.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // fall through: the background right needs the foreground ones
      case LOCATION:
      case LOCATION_WHEN_IN_USE:
        names.add(Manifest.permission.ACCESS_FINE_LOCATION);
        names.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        break;
      case MICROPHONE: names.add(Manifest.permission.RECORD_AUDIO); break;
      case PHONE: names.add(Manifest.permission.READ_PHONE_STATE); break;
      case STORAGE: names.add(Manifest.permission.READ_EXTERNAL_STORAGE); break;
      case NOTIFICATION:
        if (Build.VERSION.SDK_INT >= 33) names.add(Manifest.permission.POST_NOTIFICATIONS);
        break;
    }
    return names;
  }

  public boolean isSettingsPermission(int permission) {
    return Build.VERSION.SDK_INT >= 23 && (permission == SYSTEM_ALERT_WINDOW || permission == IGNORE_BATTERY_OPTIMIZATIONS);
  }

  /**
   * Settings rights are checked before the checker is used, so onActivityResult can pass a null
   * checker for them. A checker value of 0 is PackageManager.PERMISSION_GRANTED, and every name
   * must be granted. For example, LOCATION_ALWAYS with only coarse location granted is DENIED.
   */
  public int checkPermissionStatus(int permission, PermissionChecker checker) {
    if (Build.VERSION.SDK_INT >= 23 && permission == SYSTEM_ALERT_WINDOW) {
      return Settings.canDrawOverlays(context) ? GRANTED : DENIED;
    }
    if (Build.VERSION.SDK_INT >= 23 && permission == IGNORE_BATTERY_OPTIMIZATIONS) {
      PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
      return powerManager.isIgnoringBatteryOptimizations(context.getPackageName()) ? GRANTED : DENIED;
    }
    // Below API 33 no runtime permission exists for notifications, so the app-wide switch decides.
    if (permission == NOTIFICATION && Build.VERSION.SDK_INT < 33) {
      return NotificationManagerCompat.from(context).areNotificationsEnabled() ? GRANTED : DENIED;
    }
    List<String> names = namesFor(permission);
    if (names.isEmpty()) {
      return DENIED;
    }
    for (String name : names) {
      if (checker.checkOwnPermission(context, name) != 0) {
        return DENIED;
      }
    }
    return GRANTED;
  }

  /**
   * Without an attached activity, no rationale can be asked for, so false.
   */
  public boolean shouldShowRationale(int permission) {
    if (activity == null) {
      return false;
    }
    for (String name : namesFor(permission)) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
        return true;
      }
    }
    return false;
  }

  public void requestPermissions(List<Integer> permissions, PermissionChecker checker, MethodChannel.Result result) {
    // Both errors return before any state is touched, so a running request keeps its own maps.
    if (pendingResult != null) {
      result.error("PermissionHandler.PermissionManager", "A request for permissions is already running", null);
      return;
    }
    if (activity == null) {
      result.error("PermissionHandler.PermissionManager", "No Android activity to ask from", null);
      return;
    }
    pendingResult = result;
    results = new HashMap<>();
    requestedNames = new HashMap<>();
    for (Integer permission : permissions) {
      // Already granted rights never reach the dialog; NOTIFICATION below API 33 that is switched
      // off ends in the empty-names branch as DENIED.
      if (checkPermissionStatus(permission, checker) == GRANTED) {
        results.put(permission, GRANTED);
      } else if (isSettingsPermission(permission)) {
        settingsQueue.add(permission);
      } else if (namesFor(permission).isEmpty()) {
        results.put(permission, DENIED);
      } else {
        for (String name : namesFor(permission)) {
          // From Android 11 the background right is granted only after the foreground one, in a
          // request of its own (asked together, both are refused): this round asks for the
          // foreground one and answers denied.
          if (Build.VERSION.SDK_INT >= 30 && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(name)
              && checker.checkOwnPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            results.put(permission, DENIED);
            continue;
          }
          // A plugin index is listed once per name. LOCATION_ALWAYS on API 29 adds itself to the
          // background, fine and coarse entries.
          requestedNames.computeIfAbsent(name, k -> new ArrayList<>()).add(permission);
        }
      }
    }
    // With nothing for the dialog, go straight to the settings screens, or answer if none is
    // queued.
    if (requestedNames.isEmpty()) {
      nextSettingsRequest();
    } else {
      ActivityCompat.requestPermissions(activity, requestedNames.keySet().toArray(new String[0]), PERMISSIONS_REQUEST);
    }
  }

  /** Opens the settings screen of the next queued right, or answers when none is left. */
  public void nextSettingsRequest() {
    // peek, not poll: the right stays queued while its screen is open, and onActivityResult
    // removes it.
    Integer permission = settingsQueue.peek();
    // Without an activity, any queued rights left are dropped and get no entry in the answer.
    // pendingResult is cleared before success, so the caller may start a new request from its
    // callback.
    if (permission == null || activity == null) {
      settingsQueue.clear();
      MethodChannel.Result result = pendingResult;
      pendingResult = null;
      result.success(results);
      return;
    }
    String action = permission == SYSTEM_ALERT_WINDOW ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        : Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;
    // The "package:" URI opens the screen for this app only.
    activity.startActivityForResult(new Intent(action, Uri.parse("package:" + context.getPackageName())), SETTINGS_REQUEST);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != SETTINGS_REQUEST || pendingResult == null || settingsQueue.isEmpty()) {
      return false;
    }
    // The status is read again from the system, and resultCode is not used.
    int permission = settingsQueue.poll();
    results.put(permission, checkPermissionStatus(permission, null));
    nextSettingsRequest();
    return true;
  }

  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != PERMISSIONS_REQUEST || pendingResult == null) {
      return false;
    }
    for (int i = 0; i < permissions.length; i++) {
      // One name can answer several of the plugin's permissions (the three location ones).
      for (Integer permission : requestedNames.getOrDefault(permissions[i], new ArrayList<>())) {
        // A status other than GRANTED that is already stored is kept, so the first refusal wins.
        // If fine location is granted but coarse is refused, the LOCATION entry ends DENIED. A
        // background skip stored earlier also stays DENIED.
        if (results.get(permission) != null && results.get(permission) != GRANTED) {
          continue;
        }
        // A refusal without a rationale to show is final: the system will not ask again.
        int status = grantResults[i] == 0 ? GRANTED
            : activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]) ? DENIED : PERMANENTLY_DENIED;
        results.put(permission, status);
      }
    }
    // Settings screens come only after the dialog, so the two never overlap.
    nextSettingsRequest();
    return true;
  }
}
