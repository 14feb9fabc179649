/*
 * Bridges a Flutter method channel and a StateChannel repository for the rate dialog. setUpChannel
 * should run first: it stores the outgoing channel and installs an incoming handler on the same
 * channel name. An incoming showRateAppOnMap call starts the repository. postInitialize and
 * postDebugReset queue their sends on the main handler, and if the channel is still unset when the
 * posted task runs, nothing is sent.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RateDialogPlugin {
    /**
     * Holds no state; both constructors do nothing.
     */
    public static final EmptyOptions Companion = new EmptyOptions(null);

    public static final class EmptyOptions {
        public EmptyOptions(DefaultConstructorMarker marker) {
            this();
        }

        public EmptyOptions() {
        }
    }

    public final StateChannel repository;
    public final Handler mainHandler;
    /**
     * Stays null until setUpChannel runs, which is why both senders check it.
     */
    public MethodChannel channel;

    public RateDialogPlugin(final StateChannel rateDialogRepository,
                            final Handler mainLoopHandler) {
        super();
        Intrinsics.checkNotNull(rateDialogRepository, "rateDialogRepository");
        Intrinsics.checkNotNull(mainLoopHandler, "mainLoopHandler");
        this.repository = rateDialogRepository;
        this.mainHandler = mainLoopHandler;
    }

    public final void setUpChannel(final BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNull(binaryMessenger, "binaryMessenger");
        channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/RateDialogChannel");
        registerCallHandler(binaryMessenger);
    }

    public final void registerCallHandler(final BinaryMessenger binaryMessenger) {
        // A second MethodChannel object on the same messenger and name carries the handler, while
        // the stored channel field serves outgoing calls.
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/RateDialogChannel").setMethodCallHandler((call, result) -> onMethodCall(this, call, result));
    }

    public static final void onMethodCall(RateDialogPlugin plugin, MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(result, "<unused var>");
        // Every other method name is ignored.
        if (Intrinsics.areEqual(call.method, "showRateAppOnMap")) {
            plugin.showRateDialog();
        }

    }

    public final void postInitialize() {
        // Posting runs invokeMethod on the looper of the handler that the constructor received.
        mainHandler.post(() -> sendInitializeRateDialog(RateDialogPlugin.this));
    }

    public final void postDebugReset() {
        mainHandler.post(() -> sendDebugResetRateDialog(RateDialogPlugin.this));
    }

    public final void showRateDialog() {
        repository.start();
    }

    public static final void sendInitializeRateDialog(RateDialogPlugin plugin) {
        MethodChannel channel = plugin.channel;
        if (channel != null) {
            channel.invokeMethod("initializeRateDialog", null);
        }
    }

    public static final void sendDebugResetRateDialog(RateDialogPlugin plugin) {
        MethodChannel channel = plugin.channel;
        if (channel != null) {
            channel.invokeMethod("debugResetRateDialog", null);
        }
    }
}
