/*
 * Handles the route-calculated-warnings broadcast by showing the attached RoadWarnings. While its
 * context is the splash-screen activity, it defers by resending the same intent after one second.
 * Otherwise it reads the warnings extra and picks a target. When the car app is active, a toast or
 * a dialog is shown on the car screen. From a non-Activity context, MapActivity is started with a
 * ShowRoadWarningsTask. From an Activity, that task is applied directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceAccessKt;
import pl.galnovex.common.jni.route.RoadWarnings;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.util.PrefKeys.IntentActions;
import kotlin.jvm.internal.Intrinsics;

public final class RoadWarningsReceiver extends PermissionHandler {
    public final Context context;

    /**
     * A static helper so the delayed lambda can resend the intent through this receiver's stored
     * context.
     */
    public static final void rebroadcast(RoadWarningsReceiver roadWarningsReceiver, Intent intent) {
        roadWarningsReceiver.context.sendBroadcast(intent);
    }

    public RoadWarningsReceiver(Context context) {
        super(IntentActions.routeCalculatedWarningsAction, context);
        Intrinsics.checkNotNull(context, "context");
        this.context = context;
    }

    /**
     * The dialog's click listener does nothing beyond the dialog's own dismissal handling.
     */
    public static final void onDialogButton(DialogInterface dialog, int which) {}

    public static final void showOnCarScreen(RoadWarnings roadWarnings, AutoMapaCarAppService autoMapaCarAppService) {
        // Warnings flagged as toast-only skip the dialog and show their short text as a car-screen
        // toast.
        if (roadWarnings.isOnlyToast()) {
            String shortString = roadWarnings.toShortString();
            Intrinsics.checkNotNullExpressionValue(shortString, "toShortString(...)");
            autoMapaCarAppService.showToast(shortString);
            return;
        }
        DialogInterface.OnClickListener listener = (dialog, which) -> onDialogButton(dialog, which);
        Intrinsics.checkNotNull(autoMapaCarAppService);
        String shortString = roadWarnings.toShortString();
        Intrinsics.checkNotNullExpressionValue(shortString, "toShortString(...)");
        autoMapaCarAppService.showDialog(R.string.s_information, shortString, null, listener, false, 10000, "", "");
    }

    // Sends the intent again after one second.
    public final void rebroadcastLater(Intent intent) {
        GpsStateAwareApplication.mainloopHandler.postDelayed(() -> rebroadcast(this, intent), 1000L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNull(intent, "intent");
        // The splash check comes first, so no warning is shown while the splash screen is the
        // context. The same intent is posted again instead.
        if (isSplashScreenContext()) {
            rebroadcastLater(intent);
            return;
        }
        showRoadWarnings(intent);
    }

    public final void showRoadWarnings(Intent intent) {
        final RoadWarnings roadWarnings;
        // A missing extra or one of another type leaves roadWarnings null, and the intent is then
        // ignored.
        Serializable serializableExtra = intent.getSerializableExtra("ROAD_WARNINGS");
        if (serializableExtra instanceof RoadWarnings) {
            roadWarnings = (RoadWarnings) serializableExtra;
        } else {
            roadWarnings = null;
        }
        if (roadWarnings == null) {
            return;
        }
        if (AutoMapaCarAppService.Companion.isCarAppActive()) {
            CarAppServiceAccessKt.withService(service -> showOnCarScreen(roadWarnings, service));
            return;
        }
        // Contexts that are not an Activity cannot apply the task themselves, so MapActivity is
        // started and runs it as a callback.
        if (!(this.context instanceof Activity)) {
            MapActivity.startWithCallback(this.context, new ShowRoadWarningsTask(roadWarnings));
            return;
        }
        new ShowRoadWarningsTask(roadWarnings).apply(new Context[]{this.context});
    }

    public final boolean isSplashScreenContext() {
        // The splash-screen class is resolved through ActivityRouter, and the context is tested
        // against it with isInstance.
        return ActivityRouter.classOf(ActivityRouter.Target.AppSplashScreenActivity).isInstance(this.context);
    }
}
