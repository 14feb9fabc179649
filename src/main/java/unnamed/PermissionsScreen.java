/*
 * Supplies PermissionManager with permission-onboarding screens through the DialogViewFactory
 * interface: two fixed permission sets, one create method per dialog that returns a ready root
 * view, the fallback AlertDialog setup, and helpers that build and start intents. The dialog
 * methods share one sequence. They reject null arguments, inflate a binding, attach the caller's
 * Runnables to the binding's views as click listeners, attach AppContext's current model, set the
 * lifecycle owner and return the root. The caller decides what accepting or dismissing means, and
 * this class only forwards taps. The OK and settings buttons finish the hosting Activity when the
 * context is one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.ImmutableSet;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public final class PermissionsScreen implements PermissionManager.DialogViewFactory {

    /**
     * Shared instance, created eagerly when the class loads; every field is static, so all
     * instances behave the same.
     */
    public static final PermissionsScreen INSTANCE = new PermissionsScreen();

    /**
     * Six permissions treated as mandatory. Guava's ImmutableSet keeps insertion order and rejects
     * changes, so the set can be handed out without copying.
     */
    public static final ImmutableSet<String> REQUIRED_PERMISSIONS;

    /**
     * Three permissions the user may decline: audio recording and coarse and fine location.
     */
    public static final ImmutableSet<String> OPTIONAL_PERMISSIONS;

    static {
        // The builder drops duplicates, so adding a permission that is already present leaves the
        // size unchanged.
        ImmutableSet.Builder<String> permissionsSetBuilder = ImmutableSet.builder();
        ImmutableSet<String> mandatoryPermissions = ImmutableSet.of("android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.INTERNET",
                "android.permission.VIBRATE",
                "android.permission.WAKE_LOCK",
                "android.permission.BLUETOOTH");
        // Copies the six entries into the builder in their listed order.
        permissionsSetBuilder.addAll(mandatoryPermissions);
        // The set is frozen here; anything added to the builder afterwards would not reach
        // REQUIRED_PERMISSIONS.
        REQUIRED_PERMISSIONS = permissionsSetBuilder.build();

        // Built directly with ImmutableSet.of because nothing is merged into it; the iteration
        // order is audio, coarse location, fine location.
        OPTIONAL_PERMISSIONS = ImmutableSet.of("android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public ImmutableSet<String> getMandatoryPermissions() {
        // Returns the same static set on every call, so repeated calls allocate nothing and give
        // identical references.
        return REQUIRED_PERMISSIONS;
    }

    @Override
    public ImmutableSet<String> getOptionalPermissions() {
        // As with the mandatory set, hands back the single shared immutable set rather than
        // building a new one.
        return OPTIONAL_PERMISSIONS;
    }

    @Override
    public View createPhoneStateDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        // Kotlin's checkNotNullParameter throws at once on a null argument, so a missing callback
        // fails at creation and not later when a button is tapped.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // Inflating through the context's LayoutInflater means the views take their theme from
        // that context.
        ViewDataBindingBase inflate = ViewDataBindingBase.inflate(LayoutInflater.from(context));
        // Checks the binding's platform-typed result; a null throws here with this message instead
        // of failing at first use.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // chipView and tintView are the title and negative-button slots of the read-phone-state
        // layout (bindings 6 and 7, as titleView and negativeButton in IgnoreBatteryDialogBinding).
        inflate.chipView.setOnClickListener(view -> onPhoneStateAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.tintView.setOnClickListener(view -> onPhoneStateDismissClick(dismissAction, view));
        // Attaches whatever AppContext's getCurrentModel returns at the moment the dialog is
        // created; later model swaps do not reach an already built view.
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        // With a lifecycle owner, any LiveData the layout binds to is observed and refreshed while
        // that owner is active.
        inflate.setLifecycleOwner(lifecycleOwner);
        // Only the root view goes back to the caller, who must place it in a dialog or container;
        // the binding object is not kept.
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * The View argument is ignored. The handler gives the listener lambda a named target and runs
     * the caller's accept action on every click.
     */
    public static void onPhoneStateAcceptClick(Runnable onRequestPermissionDialog, View view) {
        onRequestPermissionDialog.run();
    }

    public static void onPhoneStateDismissClick(Runnable onDeniedPermissionDialog, View view) {
        onDeniedPermissionDialog.run();
    }

    @Override
    public View createBatteryDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The battery dialog has its own binding but the same wiring as the phone-state dialog.
        BatteryPermissionBinding inflate = BatteryPermissionBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Tapping the view bound as titleView runs the accept action.
        inflate.titleView.setOnClickListener(view -> onBatteryAcceptClick(proceedToAcceptPermissionsAction, view));
        // Tapping negativeButton runs dismissAction; this class never hides the view itself and
        // leaves that to the callback.
        inflate.negativeButton.setOnClickListener(view -> onBatteryDismissClick(dismissAction, view));
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs the accept action passed to createBatteryDialog; apart from the parameter name it
     * matches the other accept handlers.
     */
    public static void onBatteryAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    public static void onBatteryDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    @Override
    public View createLocationDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The location dialog is wired on LocationPermissionBinding's titleView for accept and
        // negativeButton for dismiss.
        LocationPermissionBinding inflate = LocationPermissionBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        inflate.titleView.setOnClickListener(view -> onLocationAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.negativeButton.setOnClickListener(view -> onLocationDismissClick(dismissAction, view));
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Forwards a location accept tap; no permission request is made here, because the Runnable
     * decides what follows.
     */
    public static void onLocationAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    /**
     * Forwards a location dismiss tap to the caller's dismiss action.
     */
    public static void onLocationDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    @Override
    public View createMicrophoneDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The microphone dialog uses footerView rather than negativeButton as its dismiss target.
        RecordAudioPermissionBinding inflate = RecordAudioPermissionBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // A tap on titleView starts the caller's accept action for audio recording.
        inflate.titleView.setOnClickListener(view -> onMicrophoneAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.footerView.setOnClickListener(view -> onMicrophoneDismissClick(dismissAction, view));
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Forwards a microphone accept tap to the caller unchanged.
     */
    public static void onMicrophoneAcceptClick(Runnable onRequestPermissionAction, View view) {
        onRequestPermissionAction.run();
    }

    /**
     * Forwards a microphone dismiss tap; the View parameter is unused here as in every other
     * handler.
     */
    public static void onMicrophoneDismissClick(Runnable onDeniedPermissionAction, View view) {
        onDeniedPermissionAction.run();
    }

    @Override
    public View createAccessibilityDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The accessibility dialog is inflated from MicrophonePermissionBinding, whose views carry
        // different field names from the other bindings.
        MicrophonePermissionBinding inflate = MicrophonePermissionBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // In this binding the accept listener goes on titleText and the dismiss listener on
        // cancelButton.
        inflate.titleText.setOnClickListener(view -> onAccessibilityAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.cancelButton.setOnClickListener(view -> onAccessibilityDismissClick(dismissAction, view));
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs the accessibility accept action given to createAccessibilityDialog.
     */
    public static void onAccessibilityAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    public static void onAccessibilityDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    /**
     * The model is attached through setData instead of setViewModel.
     */
    @Override
    public View createBackgroundLocationDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        SystemAlertPermissionDialogBinding inflate = SystemAlertPermissionDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Uses the same titleView and negativeButton pairing as the battery and location dialogs.
        inflate.titleView.setOnClickListener(view -> onBackgroundLocationAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.negativeButton.setOnClickListener(view -> onBackgroundLocationDismissClick(dismissAction, view));
        inflate.setData(AppContext.getInstance().getCurrentModel());
        // The lifecycle owner is still set after setData, so observed values refresh as in the
        // other dialogs.
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Forwards a background-location accept tap to the caller.
     */
    public static void onBackgroundLocationAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    /**
     * Forwards a background-location dismiss tap to the caller.
     */
    public static void onBackgroundLocationDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    @Override
    public boolean canHandleIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns true unless the intent carries RUN_ONLY_PERMISSION set to true. A null intent,
        // or one without the extra, gives true. An intent with RUN_ONLY_PERMISSION=true gives
        // false.
        return !(intent == null ? false : intent.getBooleanExtra("RUN_ONLY_PERMISSION", false));
    }

    @Override
    public void configureDialog(Context context, AlertDialog.Builder dialogBuilder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        // Builds a dialog that back presses and outside taps cannot close. OK finishes the
        // Activity, and the settings button opens the system app-details page and then finishes.
        // The message goes through AppResources.resolveString, while the title is passed as a
        // resource id.
        dialogBuilder.setIcon(AppContext.getInstance().getAppIcon()).setTitle(R.string.permissions_dialog_title).setMessage(AppResources.resolveString(context, R.string.permissions_dialog_message)).setCancelable(false).setPositiveButton(android.R.string.ok, (dialog, which) -> dismissDialogAndFinish(context, dialog, which)).setNegativeButton(R.string.s_settings, (dialog, which) -> openAppSettings(context, dialog, which));
    }

    public static void dismissDialogAndFinish(Context context, DialogInterface dialog, int which) {
        // Only an Activity context can be finished; with any other context, OK does nothing beyond
        // the AlertDialog's default dismissal.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void openAppSettings(Context context, DialogInterface d, int i) {
        // Opens the system details page for this app, addressed by a package URI built from the
        // context's package name.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        // Finishing after the launch means the Activity that showed this dialog does not remain
        // beneath the settings screen.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void startSettingsIntent(Context context, Intent initialIntent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts the splash-screen activity returned by buildSplashIntent, with the initial
        // intent's extras carried over.
        context.startActivity(buildSplashIntent(context, initialIntent));
    }

    public final Intent buildSplashIntent(Context context, Intent initialIntent) {
        // The target class comes from ActivityRouter rather than a class literal.
        Class<?> cls = ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity);
        Intent intent = new Intent(context, cls);
        // A null initial intent gives a bare intent. Otherwise all of its extras are copied onto
        // the new intent, so extras such as RUN_ONLY_PERMISSION reach the splash screen.
        if (initialIntent != null) {
            intent.putExtras(initialIntent);
        }
        return intent;
    }

    @Override
    public View createNotificationDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The notification dialog attaches its model with bindViewModel and uses denyButton as its
        // dismiss target.
        PermissionsPostNotificationsBinding inflate = PermissionsPostNotificationsBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Tapping titleView runs the accept action for posting notifications.
        inflate.titleView.setOnClickListener(view -> onNotificationAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.denyButton.setOnClickListener(view -> onNotificationDismissClick(dismissAction, view));
        inflate.bindViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Forwards a notification accept tap to the caller.
     */
    public static void onNotificationAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    /**
     * Forwards a notification deny tap to the caller's dismiss action.
     */
    public static void onNotificationDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    @Override
    public View createOverlayDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction, Runnable dismissAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        Intrinsics.checkNotNullParameter(dismissAction, "dismissAction");
        // The overlay dialog inflates IgnoreBatteryDialogBinding and attaches the model through
        // bind rather than a setter.
        IgnoreBatteryDialogBinding inflate = IgnoreBatteryDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Accept is on titleView and dismiss on negativeButton, as in the battery dialog.
        inflate.titleView.setOnClickListener(view -> onOverlayAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.negativeButton.setOnClickListener(view -> onOverlayDismissClick(dismissAction, view));
        inflate.bind(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Forwards an overlay accept tap to the caller.
     */
    public static void onOverlayAcceptClick(Runnable onRequestDeactivationDialog, View view) {
        onRequestDeactivationDialog.run();
    }

    /**
     * Forwards an overlay dismiss tap to the caller.
     */
    public static void onOverlayDismissClick(Runnable onDeniedDeactivationDialog, View view) {
        onDeniedDeactivationDialog.run();
    }

    @Override
    public View createSimpleDialog(Context context, LifecycleOwner lifecycleOwner, Runnable proceedToAcceptPermissionsAction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(proceedToAcceptPermissionsAction, "proceedToAcceptPermissionsAction");
        // This variant takes no dismiss action, so it wires only one listener.
        DialogPermissionsBinding inflate = DialogPermissionsBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The only listener goes on buttonAuthor and runs the accept action.
        inflate.buttonAuthor.setOnClickListener(view -> onSimpleAcceptClick(proceedToAcceptPermissionsAction, view));
        inflate.setViewModel(AppContext.getInstance().getCurrentModel());
        inflate.setLifecycleOwner(lifecycleOwner);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Runs the single action of the simple dialog on every click.
     */
    public static void onSimpleAcceptClick(Runnable onRequestPermissionAction, View view) {
        onRequestPermissionAction.run();
    }
}
