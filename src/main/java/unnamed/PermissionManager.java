/*
 * Decides which Android permissions an app still needs, asks for them, and runs work once they are
 * granted, with one shared instance from getInstance. requestPermissionsInternal is the core path:
 * it drops permissions already granted, records the rest as asked in shared preferences, then
 * either opens a settings screen for overlay, accessibility or battery entries or starts the
 * runtime request. In the runtime case it hands back a callback that must be fed the system's
 * result arrays. That callback reports a PermissionResult to the caller's consumer and reruns the
 * actions queued in pendingActions. Reason dialogs are shown as fragments registered by name, and
 * the location one stamps its show time in preferences for the one-hour reminder check.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.DConsumer;
import pl.galnovex.core.util.lambda.Function5;

public class PermissionManager {
    public static final String TAG = LogUtils2.tagFor(PermissionManager.class);

    /**
     * Actions waiting for a permission, keyed by its name, and several may share one key. Guava's
     * synchronized wrapper only locks single calls, so the iteration in runPendingActions holds
     * the map's own lock.
     */
    public final ListMultimap<String, Runnable> pendingActions = Multimaps.synchronizedListMultimap(ArrayListMultimap.create());
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    public static volatile PermissionManager instance;
    /**
     * In-memory cache of permissions recorded as already asked, mirroring the booleans in the
     * permission_ask_status preferences. saveGrantedPermissions fills both, and
     * wasPermissionRequested reloads from preferences on a miss.
     */
    public final Set<String> grantedPermissions = Sets.newHashSet();
    /**
     * Read once from the LibCore permissions screen factory at construction, so a changed list is
     * only seen by an instance built after resetInstance.
     */
    public final ImmutableSet<String> mandatoryPermissions;
    public final ImmutableSet<String> optionalPermissions;

    /**
     * LibCore must already hold its permissions screen factory, since both permission sets are
     * copied from it here and this instance never rereads them.
     */
    public PermissionManager() {
        DialogViewFactory dialogViewFactory = LibCore.getInstance().getPermissionsScreen();
        mandatoryPermissions = dialogViewFactory.getMandatoryPermissions();
        optionalPermissions = dialogViewFactory.getOptionalPermissions();
    }

    /**
     * Drops the shared instance, and the next getInstance builds a new one with an empty cache and
     * no queued actions. Existing references keep using the old one.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The unsynchronized null
     * check keeps later calls lock-free, and the second check inside the lock stops two threads
     * from each building one.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) instance = new PermissionManager();
            }
        }
        return instance;
    }

    //Permissions Requester classes---------------------------------------------------------------------

    public interface PermissionResultConsumer extends Consumer<PermissionResult> {
    }

    /**
     * Takes the raw permissions and grantResults arrays the activity receives from the system. The
     * callbacks returned by the request methods must be given them to finish a request.
     */
    public interface PermissionResultCallback extends DConsumer<String[], int[]> {
    }

    /**
     * Outcome handed to a PermissionResultConsumer, with both sets immutable. The no-argument
     * form, with both sets empty, is sent when nothing needed requesting.
     */
    public static class PermissionResult {
        public final ImmutableSet<String> grantedResult;
        public final ImmutableSet<String> deniedResult;

        public PermissionResult(ImmutableSet<String> grantedResult, ImmutableSet<String> deniedResult) {
            this.grantedResult = grantedResult;
            this.deniedResult = deniedResult;
        }

        public PermissionResult() {
            this.grantedResult = ImmutableSet.of();
            this.deniedResult = ImmutableSet.of();
        }
    }

    /**
     * Supplies permission lists and dialog views. PermissionManager gets it from
     * LibCore.getPermissionsScreen(), reads the two permission sets in its constructor and passes
     * it to the creator function in showCustomDialog.
     */
    public interface DialogViewFactory {
        View createNotificationDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createSimpleDialog(Context context, LifecycleOwner owner, Runnable onProceed);

        boolean canHandleIntent(Context context, Intent intent);

        void startSettingsIntent(Context context, Intent intent);

        void configureDialog(Context context, AlertDialog.Builder builder);

        ImmutableSet<String> getMandatoryPermissions();

        View createPhoneStateDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createBatteryDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createLocationDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createMicrophoneDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createAccessibilityDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        View createBackgroundLocationDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);

        ImmutableSet<String> getOptionalPermissions();

        View createOverlayDialog(Context context, LifecycleOwner owner, Runnable onProceed, Runnable onDismiss);
    }

    //Permissions methods--------------------------------------------------------------------------

    /**
     * Requests all the necessary permissions.
     *
     * @param activity                  Activity that will request the permission.
     * @param requestCode               Unique permission requestId
     * @param permissionResultConsumers Permission request result consumers.
     * @return PermissionResultCallback implementation where result should be passed.
     */
    public PermissionResultCallback requestMandatoryPermissions(Activity activity, int requestCode, PermissionResultConsumer permissionResultConsumers) {
        // Asks for every mandatory permission that is still missing. If none is missing, the
        // consumer receives an empty result at once and the returned callback does nothing.
        return requestPermissionsInternal(mandatoryPermissions, activity, requestCode, permissionResultConsumers);
    }

    public PermissionResultCallback requestAllOptionalPermissions(Activity activity, int requestCode, PermissionResultConsumer permissionResultConsumers) {
        // Marks the optional set as shown before the request starts, so the flag is set even when
        // all optional permissions are already granted and nothing is asked.
        setOptionalPermissionsShownOnce(true);
        return requestPermissionsInternal(optionalPermissions, activity, requestCode, permissionResultConsumers);
    }

    /**
     * Keeps, in the input's iteration order, each permission not granted to the context.
     * SYSTEM_ALERT_WINDOW is a special-access permission, so a missing runtime grant is also
     * checked against Settings.canDrawOverlays, and it counts as granted when overlays are
     * allowed.
     */
    public final ImmutableSet<String> filterNotGranted(ImmutableSet<String> permissions, Context context) {
        ImmutableSet.Builder<String> builder = ImmutableSet.builder();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
                continue;
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) && canDrawOverlays(context))
                continue;

            builder.add(permission);
        }

        return builder.build();
    }

    /**
     * Keeps the permissions for which isPermissionRequestNeeded is true.
     * requestPermissionsInternal calls this before recording the permissions as asked, because
     * that recording changes the answer for never-asked ones.
     */
    public final ImmutableSet<String> filterRationale(Activity activity, ImmutableSet<String> permissionsToRequest) {
        ImmutableSet.Builder<String> builder = new ImmutableSet.Builder<>();

        for (String permission : permissionsToRequest) {
            if (isPermissionRequestNeeded(activity, permission))
                builder.add(permission);
        }

        return builder.build();
    }

    /**
     * Returns true if less than an hour has passed since the last shown reason dialog.
     */
    public boolean isReminderDue() {
        // Delegates with the current wall-clock time; the stamp it is compared against is written
        // by the location reason dialog.
        return isReminderExpired(System.currentTimeMillis());
    }

    /**
     * A separate preferences file holding one boolean per permission name, set to true once that
     * permission has been asked.
     */
    public final SharedPreferences getPermissionAskStatusPrefs(Context context) {
        return context.getSharedPreferences("permission_ask_status", Context.MODE_PRIVATE);
    }

    /**
     * Preferences for the manager's own settings: the reason dialog stamp, the show-on-startup
     * flag and the shown-once flag.
     */
    public final SharedPreferences getPermissionManagerPrefs(Context context) {
        return context.getSharedPreferences("permission_manager_pref", Context.MODE_PRIVATE);
    }

    public final void saveGrantedPermissions(Set<String> permissionsToRequest, Context context) {
        // The difference is copied before addAll because Sets.difference is a live view over
        // grantedPermissions and would shrink as they are added. Example: a request for {A, B}
        // with A already cached gives {B}, and only B is written below.
        ImmutableSet<String> newPermissions = Sets.difference(permissionsToRequest, grantedPermissions).immutableCopy();

        // Returns without touching preferences when every permission was already cached, which
        // includes an empty input.
        if (!grantedPermissions.addAll(newPermissions))
            return;

        SharedPreferences.Editor editor = getPermissionAskStatusPrefs(context).edit();
        for (String permission : newPermissions) {
            editor.putBoolean(permission, true);
        }
        // apply writes asynchronously, but the in-memory set already holds the values, so reads in
        // this process see them at once.
        editor.apply();
    }

    /**
     * Answers from the in-memory cache first and falls back to the preferences file, copying a hit
     * into the cache so later checks skip the file.
     */
    public final boolean wasPermissionRequested(String permission, Context context) {
        if (grantedPermissions.contains(permission))
            return true;

        if (getPermissionAskStatusPrefs(context).getBoolean(permission, false)) {
            grantedPermissions.add(permission);
            return true;
        }

        return false;
    }

    public boolean hasBackgroundLocationPermission(Context context) {
        // Before Android 10 (Q) background location has no separate permission, so it counts as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;

        return areAllGranted(ImmutableSet.of(Manifest.permission.ACCESS_BACKGROUND_LOCATION), context);
    }

    public boolean hasReadPhoneState() {
        // Checks against the application context from LibCore, so no activity is needed.
        return hasReadPhoneStatePermission(LibCore.getAppContext());
    }

    public boolean hasReadPhoneStatePermission(Context context) {
        return areAllGranted(ImmutableSet.of(Manifest.permission.READ_PHONE_STATE), context);
    }

    public boolean hasRecordAudioPermission() {
        return hasRecordAudioPermissionFor(LibCore.getAppContext());
    }

    public boolean hasRecordAudioPermissionFor(Context context) {
        return areAllGranted(ImmutableSet.of(Manifest.permission.RECORD_AUDIO), context);
    }

    public boolean hasNotificationPermission(Context context) {
        // Before Android 13 (TIRAMISU) there is no POST_NOTIFICATIONS runtime permission, so the
        // app-level notifications-enabled state is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationHelper.from(context).areNotificationsEnabled();
        }

        return areAllGranted(ImmutableSet.of(Manifest.permission.POST_NOTIFICATIONS), context);
    }

    public boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    // Only MIUI (Xiaomi) asks for its own permission to show pop-ups from the background.
    public boolean requiresPopupPermission() {
        return !MiuiVersion.INSTANCE.getMiuiVersionName().isEmpty();
    }

    public boolean hasFineLocationPermission(Context context) {
        return areAllGranted(ImmutableSet.of(Manifest.permission.ACCESS_FINE_LOCATION), context);
    }

    public boolean isFineLocationGranted() {
        return areAllGranted(ImmutableSet.of(Manifest.permission.ACCESS_FINE_LOCATION), LibCore.getAppContext());
    }

    public boolean hasCoarseLocationPermission() {
        return areAllGranted(ImmutableSet.of(Manifest.permission.ACCESS_COARSE_LOCATION), LibCore.getAppContext());
    }

    /**
     * Also true when the mandatory set is empty, since an empty set leaves nothing for
     * filterNotGranted to return.
     */
    public boolean hasMandatoryPermissions(Context context) {
        return areAllGranted(mandatoryPermissions, context);
    }

    public boolean hasOptionalPermissions(Context context) {
        return areAllGranted(optionalPermissions, context);
    }

    /**
     * A null name yields false before it can reach ImmutableSet.of, which rejects null elements.
     */
    public final boolean isNamedPermissionGranted(Context context, String permissionName) {
        return permissionName != null &&
                areAllGranted(ImmutableSet.of(permissionName), context);

    }

    /**
     * Returns 0 if no reason dialog was shown yet.
     */
    public long getReasonShowStamp() {
        // Holds milliseconds since the epoch, as taken from System.currentTimeMillis by the
        // location reason dialog.
        return getPermissionManagerPrefs(LibCore.getAppContext())
                .getLong("optional_permissions_reason_show_stamp", 0L);
    }

    public boolean shouldShowOptionalOnStartup() {
        // Defaults to true, so optional permissions are shown on startup until
        // setShowOptionalOnStartup(false) has been saved.
        return getPermissionManagerPrefs(LibCore.getAppContext())
                .getBoolean("show_optional_permissions_on_startup", true);
    }

    public void setShowOptionalOnStartup(boolean show) {
        getPermissionManagerPrefs(LibCore.getAppContext())
                .edit()
                .putBoolean("show_optional_permissions_on_startup", show)
                .apply();
    }

    public final void setOptionalPermissionsShownOnce(boolean shown) {
        getPermissionManagerPrefs(LibCore.getAppContext())
                .edit()
                .putBoolean("permission_manager_was_optional_permission_at_least_once_shown", shown)
                .apply();
    }

    public void saveReasonShowStamp(long newValue) {
        getPermissionManagerPrefs(LibCore.getAppContext())
                .edit()
                .putLong("optional_permissions_reason_show_stamp", newValue)
                .apply();
    }

    /**
     * Runs the action at once when the permission is already held, and in either case queues it
     * under that permission for runPendingActions. The explicit lock matches the one
     * runPendingActions holds while iterating.
     */
    public void runWhenGranted(Context context, String permission, Runnable runnable) {
        if (areAllGranted(ImmutableSet.of(permission), context))
            runnable.run();
        synchronized (pendingActions) {
            pendingActions.put(permission, runnable);
        }
    }

    public final void onPermissionsResult(ImmutableSet<String> notGrantedPermissions, ImmutableSet<String> ignoredPermissions, PermissionResultConsumer permissionResultConsumers, Activity activity, String[] permissions, int[] grantResults) {
        // Builds the set of permissions the system marked granted, and Sets.difference then
        // removes them from the set that was missing before the request. Example: missing {A, B},
        // with A granted and B denied, gives {B}. The rationale set computed before the request
        // goes in as the second field.
        ImmutableSet<String> grantedPermissions = collectGrantedPermissions(permissions, grantResults);
        permissionResultConsumers.accept(new PermissionResult(Sets.difference(notGrantedPermissions, grantedPermissions).immutableCopy(), ignoredPermissions));

        // The application context is used for the grant checks on the queued actions.
        runPendingActions(activity.getApplicationContext());
    }

    public final void runPendingActions(Context context) {
        synchronized (pendingActions) {
            // toList copies the granted keys before their actions run. The lock is held
            // throughout, as Guava requires when iterating views of a synchronized multimap.
            for (String permission : FluentIterable.from(pendingActions.keySet())
                    .filter(permissionName -> isNamedPermissionGranted(context, permissionName))
                    .toList()) {
                // Actions run on the calling thread while the lock is held. An action that queues
                // another for the same permission would change this list during the iteration.
                for (Runnable runnable : pendingActions.get(permission)) {
                    runnable.run();
                }
            }
        }
    }

    public PermissionResultCallback requestPermissionsInternal(ImmutableSet<String> permissions, Activity activity, int requestCode, PermissionResultConsumer permissionResultConsumer) {
        // The activity serves as the context for the grant checks.
        ImmutableSet<String> notGrantedPermissions = filterNotGranted(permissions, activity);
        // With nothing missing, this reports an empty result synchronously and returns a no-op
        // callback, so callers may invoke the callback unconditionally.
        if (notGrantedPermissions.isEmpty()) {
            permissionResultConsumer.accept(new PermissionResult());
            return (permissions1, grantResults) -> {};
        }

        // Computed before saveGrantedPermissions below, because marking a permission as asked
        // makes isPermissionRequestNeeded fall through to the system rationale flag instead of
        // returning true.
        ImmutableSet<String> rationaleNotNeededPermissions = filterRationale(activity, notGrantedPermissions);

        // Mutable copy, later converted to the array that ActivityCompat.requestPermissions takes.
        Set<String> permissionToRequest = new HashSet<>(notGrantedPermissions);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // the result of this check is not used
            permissionToRequest.contains(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Sized exactly, so toArray fills this array instead of allocating another.
        String[] permissionsAsArray = new String[permissionToRequest.size()];

        // Every missing permission is recorded as asked before any branch below, including those
        // sent to a settings screen.
        saveGrantedPermissions(permissionToRequest, activity.getApplicationContext());

        // Overlay, accessibility and battery entries go to a settings screen, not the runtime
        // dialog. They are checked in this order and only the first match is handled, so the rest
        // of the missing set is not requested on this call. The consumer learns at once, with that
        // entry in deniedResult, and the returned callback does nothing.
        if (notGrantedPermissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            activity.startActivity(intent);
            permissionResultConsumer.accept(new PermissionResult(ImmutableSet.of(), ImmutableSet.of(Manifest.permission.SYSTEM_ALERT_WINDOW)));
            return (permissions1, grantResults) -> {};
        }

        // Here a Settings action string is matched as a name in the permission set.
        if (notGrantedPermissions.contains(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
            Intent i = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            activity.startActivity(i);
            permissionResultConsumer.accept(new PermissionResult(ImmutableSet.of(), ImmutableSet.of(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
            return (permissions1, grantResults) -> {};
        }

        if (notGrantedPermissions.contains(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) {
            // Opens the system prompt for ignoring battery optimizations for this package,
            // addressed by a package: URI.
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:" + activity.getPackageName())));
            permissionResultConsumer.accept(new PermissionResult(ImmutableSet.of(), ImmutableSet.of(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
            return (permissions1, grantResults) -> {};
        }

        // The system delivers the answer to the activity's onRequestPermissionsResult. The caller
        // must pass those arrays into the returned callback, which then calls onPermissionsResult
        // with the sets captured here.
        ActivityCompat.requestPermissions(activity, permissionToRequest.toArray(permissionsAsArray), requestCode);
        return (requestedPermissions, grantResults) -> onPermissionsResult(notGrantedPermissions, rationaleNotNeededPermissions, permissionResultConsumer, activity, requestedPermissions, grantResults);
    }

    public final ImmutableSet<String> collectGrantedPermissions(String[] permissions, int[] grantResults) {
        // Null arrays count as nothing granted.
        if (permissions == null || grantResults == null) {
            return ImmutableSet.of();
        }
        ImmutableSet.Builder<String> builder = new ImmutableSet.Builder<>();

        // Pairs entries by index, so grantResults must be at least as long as permissions.
        // Example: [A, B] with [PERMISSION_GRANTED, PERMISSION_DENIED] gives {A}.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                builder.add(permission);
        }
        return builder.build();
    }

    //Show reason methods---------------------------------------------------------------------------

    public void showLocationReasonDialog(Activity activity, Runnable onProceed) {
        // One timestamp serves both buttons, so proceeding and dismissing store the same show
        // time, which isReminderExpired later reads.
        final long now = System.currentTimeMillis();
        showReasonDialog(
                activity,
                new Runnable() {
                    @Override
                    public void run() {
                        saveReasonShowStamp(now);
                        onProceed.run();
                    }
                },
                () -> onReasonShown(now, activity),
                "EXTRA_LOCATION_PERMISSIONS_REASON_DIALOG"
        );
    }

    public void showPhoneStateReasonDialog(Activity activity, Runnable onProceed) {
        // No stamp is saved for this dialog, and dismissing it does nothing.
        showReasonDialog(
                activity,
                onProceed,
                new Runnable() {
                    @Override
                    public void run() {

                    }
                },
                "EXTRA_READ_PHONE_STATE_PERMISSIONS_REASON_DIALOG"
        );
    }

    public void showMicrophoneReasonDialog(Activity activity, Runnable onProceed) {
        // Same shape as the phone-state dialog: no stamp and an empty dismiss action.
        showReasonDialog(
                activity,
                onProceed,
                new Runnable() {
                    @Override
                    public void run() {

                    }
                },
                "EXTRA_MICROPHONE_PERMISSIONS_REASON_DIALOG"
        );
    }

    public void showAccessibilityReasonDialog(Activity activity, Runnable onProceed, Runnable onDismiss) {
        showReasonDialog(activity, onProceed, onDismiss, "EXTRA_ACCESSIBILITY_PERMISSION_REASON_DIALOG");
    }

    public void showBatteryOptimizationDialog(Activity activity, Runnable onProceed, Runnable onDismiss) {
        showReasonDialog(activity, onProceed, onDismiss, "EXTRA_IGNORE_BATTERY_OPTIMIZATION_DIALOG");
    }

    public void showOverlayPermissionDialog(Activity activity, Runnable onProceed, Runnable onDismiss) {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity, although
        // showReasonDialog itself accepts any FragmentActivity.
        showReasonDialog((AppCompatActivity) activity, onProceed, onDismiss, "EXTRA_SYSTEM_ALERT_DIALOG_PERMISSION_REASON_DIALOG");
    }

    public void showBackgroundLocationDialog(Activity activity, Runnable onProceed, Runnable onDismiss) {
        showReasonDialog(activity, onProceed, onDismiss, "EXTRA_ACCESS_BACKGROUND_LOCATION_DIALOG");
    }

    public void showCustomDialog(Activity activity, LifecycleOwner owner, Runnable onProceed, Function5<DialogViewFactory, Activity, LifecycleOwner, AlertDialogRunnable, AlertDialogRunnable, View> creator, Runnable onDismiss) {
        // Both wrappers close LibCore's permissions-required state after running the caller's
        // action, matching showPermissionsRequiredDialog below. onProceed and onDismiss must be
        // non-null.
        AlertDialogRunnable proceedAction = new AlertDialogRunnable.RunAndDismiss(() -> {
            onProceed.run();
            LibCore.getInstance().closePermissionsRequiredDialog();
        });
        AlertDialogRunnable dismissAction = new AlertDialogRunnable.RunAndDismiss(() -> {
            onDismiss.run();
            LibCore.getInstance().closePermissionsRequiredDialog();
        });

        // The creator receives the LibCore dialog factory and the two wrappers, which it wires
        // into the view it returns.
        View dialogView = creator.apply(
                LibCore.getInstance().getPermissionsScreen(),
                activity,
                owner,
                proceedAction,
                dismissAction);

        AlertDialog alertDialog = createAlertDialogBuilder(activity)
                .setView(dialogView)
                .create();
        // The wrappers get the dialog only after it exists, because the dialog is built from a
        // view that already holds them. show comes last, so neither wrapper can run earlier.
        proceedAction.setAlertDialog(alertDialog);
        dismissAction.setAlertDialog(alertDialog);
        alertDialog.show();
        LibCore.getInstance().showPermissionsRequiredDialog();
    }

    /**
     * Shows a PermissionDialogFragment only when the activity is alive and is a FragmentActivity
     * whose fragment manager has not saved its state. Any failed guard returns without registering
     * callbacks or showing anything, so neither action runs.
     */
    public final void showReasonDialog(Activity activity, Runnable onProceed, Runnable onDismiss, String dialogName) {
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;

        if (!(activity instanceof FragmentActivity)) return;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;

        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        // Showing after state is saved would throw IllegalStateException on commit, so this
        // returns quietly instead.
        if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) return;

        // Callbacks are registered under dialogName, the same string that is put in the arguments
        // bundle and used as the fragment tag.
        PermissionDialogFragment.Companion.registerProceed(dialogName, onProceed);
        PermissionDialogFragment.Companion.registerDismiss(dialogName, onDismiss);

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DIALOG_NAME", dialogName);

        PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
        dialogFragment.setArguments(bundle);

        // If show still throws IllegalStateException, the exception is swallowed, LibCore is not
        // told a dialog is up, and the callbacks stay registered.
        try {
            dialogFragment.show(fragmentManager, dialogName);
            LibCore.getInstance().showPermissionsRequiredDialog();
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    /**
     * Records the show time, and an activity implementing ResultListener5 also receives a result
     * with fine location in deniedResult.
     */
    public final void onReasonShown(long timestamp, Activity activity) {
        saveReasonShowStamp(timestamp);

        if (activity instanceof ResultListener5) {
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            PermissionResult result = new PermissionResult(ImmutableSet.of(), ImmutableSet.of(permission));
            ((ResultListener5) activity).onResult(result);
        }
    }

    //Other methods---------------------------------------------------------------------------------

    public interface PermissionRequester {
        void clear();

        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onRationaleNeeded(ImmutableSet<String> permissions);
    }

    /**
     * Per-activity request helper. requestPermissions starts a request with code 0xFFFF and keeps
     * the returned callback, and the activity must forward its onRequestPermissionsResult here so
     * that callback runs once. All three references are weak, so once a referent is collected,
     * calls return quietly.
     */
    public static class ActivityPermissionRequester implements PermissionRequester {

        /**
         * Callback for the request in flight; each new request replaces it, and it is cleared once
         * its result arrives.
         */
        public PermissionResultCallback pendingCallback;
        public final WeakReference<Activity> activityRef;
        public final WeakReference<PermissionManager> managerRef;
        public final WeakReference<LifecycleOwner> ownerRef;
        public Consumer<PermissionResult> resultCallback;
        public DConsumer<ImmutableSet<String>, Runnable> rationaleCallback;

        public ActivityPermissionRequester(
                PermissionManager permissionManager,
                DConsumer<ImmutableSet<String>, Runnable> rationaleNeededCallback,
                LifecycleOwner lifecycleOwner,
                Activity activity,
                Consumer<PermissionResult> permissionResult) {
            this.rationaleCallback = rationaleNeededCallback;
            this.ownerRef = new WeakReference<>(lifecycleOwner);
            this.activityRef = new WeakReference<>(activity);
            this.managerRef = new WeakReference<>(permissionManager);
            this.resultCallback = permissionResult;
        }

        /**
         * Runs for every result, whatever its request code, and pushes fresh location or
         * microphone status to LibCore's listener when those permissions were in the request.
         */
        public final void handlePermissionResult(String[] permissions) {
            PermissionManager manager = managerRef.get();
            if (manager == null) {
                return;
            }

            for (String permission : permissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                    refreshLocationStatus(manager);
                } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                    refreshMicrophoneStatus(manager);
                }
            }
        }

        @Override
        public void clear() {
            // After clear, requestPermissions returns early because resultCallback is null.
            // onRationaleNeeded must not be called after clear, since it uses rationaleCallback
            // without a check.
            rationaleCallback = null;
            resultCallback = null;
            pendingCallback = null;
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            handlePermissionResult(permissions);

            // 0xFFFF, the largest 16-bit code, marks requests made by requestPermissions. Clearing
            // pendingCallback makes a repeated result for the same request return false.
            if (pendingCallback != null && requestCode == 0xFFFF) {
                pendingCallback.accept(permissions, grantResults);
                pendingCallback = null;
                return true;
            }

            return false;
        }

        @Override
        public void onRationaleNeeded(ImmutableSet<String> permissions) {
            if (permissions.isEmpty()) return;
            // The caller's rationale callback gets the permissions and a retry action that
            // requests them again through this requester.
            rationaleCallback.accept(permissions, () -> retryRequest(permissions));
        }

        public final void retryRequest(ImmutableSet<String> permissions) {
            requestPermissions(permissions);
        }

        public final void requestPermissions(ImmutableSet<String> permissions) {
            Activity activity = activityRef.get();
            if (activity == null) return;
            PermissionManager permissionManager = managerRef.get();
            if (permissionManager == null) return;
            if (resultCallback == null) return;
            // Nothing is requested and resultCallback is not called when all the permissions are
            // already held.
            if (permissionManager.areAllGranted(permissions, activity)) return;
            // The method reference adapts the Consumer to PermissionResultConsumer, and the
            // returned callback is kept for onRequestPermissionsResult.
            pendingCallback = permissionManager.requestPermissionsInternal(permissions, activity, 0xFFFF, resultCallback::accept);
        }
    }

    public static void refreshLocationStatus(PermissionManager manager) {
        manager.updateLocationStatus();
    }

    public static void refreshMicrophoneStatus(PermissionManager manager) {
        manager.updateMicrophoneStatus();
    }

    /**
     * Reads the grant through getInstance rather than this, using the application context, and
     * reports granted or missing to the LibCore listener.
     */
    public final void updateLocationStatus() {
        if (PermissionManager.getInstance().isFineLocationGranted()) {
            LibCore.getInstance().getListener().onLocationGranted();
        } else {
            LibCore.getInstance().getListener().onLocationMissing();
        }
    }

    /**
     * Pushes the current location and microphone grants to the LibCore listener and runs the
     * actions whose permission is granted by now.
     */
    public void refresh() {
        updateLocationStatus();
        updateMicrophoneStatus();
        runPendingActions(LibCore.getAppContext());
    }

    public final void updateMicrophoneStatus() {
        if (PermissionManager.getInstance().hasRecordAudioPermission()) {
            LibCore.getInstance().getListener().onRecordAudioGranted();
        } else {
            LibCore.getInstance().getListener().onRecordAudioMissing();
        }
    }

    /**
     * The requester holds this manager only weakly, so it relies on something else keeping the
     * manager reachable.
     */
    public PermissionRequester createRequester(Activity activity, LifecycleOwner lifecycleOwner, Consumer<PermissionResult> permissionResultConsumer, DConsumer<ImmutableSet<String>, Runnable> rationaleNeededCallback) {
        return new ActivityPermissionRequester(this, rationaleNeededCallback, lifecycleOwner, activity, permissionResultConsumer);
    }

    public PermissionRequester createActivityRequester(AppCompatActivity activity, Consumer<PermissionResult> permissionResultConsumer, DConsumer<ImmutableSet<String>, Runnable> rationaleNeededCallback) {
        // The AppCompatActivity serves as both the activity and the lifecycle owner.
        return createRequester(activity, activity, permissionResultConsumer, rationaleNeededCallback);
    }

    /**
     * Goes through filterNotGranted, so SYSTEM_ALERT_WINDOW is judged by the overlay setting.
     */
    public final boolean isPermissionGranted(String permission, Context context) {
        ImmutableSet<String> permissions = ImmutableSet.of(permission);
        ImmutableSet<String> filteredNotGranted = filterNotGranted(permissions, context);
        return filteredNotGranted.size() == 0;
    }

    /**
     * An empty input returns true.
     */
    public boolean areAllGranted(ImmutableSet<String> permissions, Context context) {
        ImmutableSet<String> notGranted = filterNotGranted(permissions, context);
        return notGranted.isEmpty();
    }

    public boolean isPermissionRequestNeeded(Activity activity, String permission) {
        // Background location, matched case-insensitively, is always reported as needing a
        // request, before any grant check.
        if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            return true;

        if (isPermissionGranted(permission, activity)) // already granted
            return false;

        // A permission never asked, per the saved status, counts as needing a request, since the
        // system rationale flag is false both before the first ask and after a permanent denial.
        if (!wasPermissionRequested(permission, activity.getApplicationContext())) // never asked
            return true;

        // After at least one ask, the system rationale flag decides. Example: asked once and
        // denied gives true, while denied with the flag cleared gives false.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public boolean isReminderExpired(long now) {
        // Example: a stamp at 10:00 with now at 10:30 gives 30 minutes, under the hour, so true,
        // while now at 11:15 gives false. A stamp of 0 (never shown) gives false for any current
        // time.
        long reminderInterval = TimeUnit.HOURS.toMillis(1);
        return (now - getReasonShowStamp() < reminderInterval);
    }

    public void runWhenPermissionGranted(String permissionName, Runnable runnable) {
        runWhenGranted(LibCore.getAppContext(), permissionName, runnable);
    }

    public PermissionResultCallback requestSinglePermission(String permission, Activity activity, int requestCode, Consumer<Boolean> onDeniedAction, Consumer<Boolean> onGrantedAction) {
        // The boolean passed to either action is whether deniedResult is non-empty. The granted
        // action runs when grantedResult has any entry, otherwise the denied one runs, and a null
        // action is skipped.
        return requestPermissionsInternal(ImmutableSet.of(permission), activity, requestCode, permissionResult -> {
            boolean onBackground = permissionResult.deniedResult.size() > 0;
            if (permissionResult.grantedResult.size() > 0) {
                if (onGrantedAction != null) {
                    onGrantedAction.accept(onBackground);
                }
            } else if (onDeniedAction != null) {
                onDeniedAction.accept(onBackground);
            }
        });
    }

    public PermissionResultCallback requestFineLocation(Activity activity, int requestCode, Consumer<Boolean> onDeniedAction, Consumer<Boolean> onGrantedAction) {
        return requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, activity, requestCode, onDeniedAction, onGrantedAction);
    }

    public PermissionResultCallback requestBackgroundLocation(Activity activity, int requestCode, Consumer<Boolean> onDeniedAction, Consumer<Boolean> onGrantedAction) {
        return requestSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, activity, requestCode, onDeniedAction, onGrantedAction);
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        // Dialogs from this builder cannot be cancelled by the back button or an outside touch,
        // and they use the theme from StringResourceIds.
        return new AlertDialog.Builder(context, StringResourceIds.permissionDialogTheme).setCancelable(false);
    }
}
