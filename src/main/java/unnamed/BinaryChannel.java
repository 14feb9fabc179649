/*
 * Receives speed-camera on/off requests from a Flutter method channel and turns each into a dialog
 * plus a queued native call. registerWith binds the channel to onMethodCall, which forwards the
 * two known method names to the shared static controller and ignores every other name. The
 * controller shows one of two dialogs, then hands applyShowSpeedCams to the native task runner,
 * which passes the inverted flag on to the application.
 */
package unnamed;

import kotlin.Unit;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import pl.galnovex.common.GpsStateAwareApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BinaryChannel {
    public static final SpeedCamController controller = new SpeedCamController(null);
    public static final Logger4 logger = null;

    public static final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(result, "<unused var>");
        String method = call.method;
        // The flag is inverted: "speedCamOn" passes false and "speedCamOff" passes true, because
        // the controller's flag means cameras off.
        if (Intrinsics.areEqual(method, "speedCamOn")) {
            controller.updateSpeedCamState(false);
        } else if (Intrinsics.areEqual(method, "speedCamOff")) {
            controller.updateSpeedCamState(true);
        }
    }

    public static final Logger4 getLogger() {
        return logger;
    }

    /**
     * Each call creates a new channel on the given messenger; every incoming call goes to the
     * static onMethodCall, so all channels share one controller.
     */
    public final void registerWith(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNull(binaryMessenger, "binaryMessenger");
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/speedcam").setMethodCallHandler((call, result) -> {
            onMethodCall(call, result);
        });
    }

    public final static class SpeedCamController {
        /**
         * Takes the Kotlin default-constructor marker, ignores it and delegates to the no-argument
         * constructor.
         */
        public SpeedCamController(DefaultConstructorMarker marker) {
            this();
        }

        public static final Unit applyShowSpeedCams(boolean z) {
            // z true means cameras off, while the engine's on/off answer takes enable.
            GpsStateAwareApplication.getAutoMapa().setShowSpeedCamsOnOffDialogResult(!z);
            return Unit.INSTANCE;
        }

        /**
         * With z true (cameras off, logged as "NO") the on/off dialog is shown, otherwise the
         * toggle dialog. Logging happens only when getLogger returns non-null.
         */
        public final void updateSpeedCamState(final boolean z) {
            Logger4 logger = getLogger();
            if (logger != null) {
                logger.info("speedCam: " + (z ? "NO" : "YES"));
            }
            if (z) {
                DialogLauncher.INSTANCE.showQuestShowSpeedCamsOnOffDialog();
            } else {
                DialogLauncher.INSTANCE.showQuestSpeedCamsToggleDialog();
            }
            // Queued on the exclusive executor under a fixed task name; the completion callback
            // ignores its argument and does nothing.
            NativeTaskRunner.instance.execute(() -> applyShowSpeedCams(z), it -> Unit.INSTANCE, EventBus2.ExecutorType.EXCLUSIVE, "SpeedCam.setShowSpeedCamsDialogResult");
        }

        public SpeedCamController() {
        }
    }
}
