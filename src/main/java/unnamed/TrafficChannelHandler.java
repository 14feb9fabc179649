/*
 * Bridges a Flutter method channel to native traffic data. An incoming getTrafficStatus call
 * fetches the status on the EXCLUSIVE executor and answers through the main-loop handler. An
 * incoming updateTrafficData call posts to the main loop, runs the wrapper's instant traffic fetch
 * on the executor, then pushes the new status to Flutter as statusUpdated. attachToMessenger must
 * run first; until then channel is null and status pushes are dropped.
 */
package unnamed;

import android.os.Handler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import pl.galnovex.common.flutter.jni.FTraffic;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficChannelHandler {
    public static final Companion companion = new Companion(null);

    public final AutoMapaWrapper autoMapaWrapper;
    public final Handler mainLoopHandler;
    public MethodChannel channel;

    public TrafficChannelHandler(final AutoMapaWrapper autoMapaWrapper, final Handler mainLoopHandler) {

        Intrinsics.checkNotNull(autoMapaWrapper, "autoMapaWrapper");
        Intrinsics.checkNotNull(mainLoopHandler, "mainLoopHandler");
        this.autoMapaWrapper = autoMapaWrapper;
        this.mainLoopHandler = mainLoopHandler;
    }

    public final void updateTrafficData() {
        this.mainLoopHandler.post(() -> instantTrafficUpdate());
    }

    private void instantTrafficUpdate() {
        NativeTaskRunner.instance.runWithExecutor(() -> {
            this.autoMapaWrapper.onTrafficInstantObtain();
            return Unit.INSTANCE;
        }, (Transformer4<Unit, Unit>) it -> {
            // Pushes the refreshed status only after the fetch has finished.
            this.notifyStatusUpdated();
            return Unit.INSTANCE;
        }, EventBus2.ExecutorType.EXCLUSIVE, "Traffic.instantTrafficUpdate");
    }

    public final void notifyStatusUpdated() {
        this.mainLoopHandler.post(() -> {
            MethodChannel channel = this.channel;
            if (channel != null) {
                // Here the status is read on the main thread inside the post, unlike
                // replyTrafficStatus, which reads it on the executor.
                channel.invokeMethod("statusUpdated", FTraffic.getTrafficStatus());
            }
        });
    }

    public final void attachToMessenger(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNull(binaryMessenger, "binaryMessenger");
        this.channel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/traffic");
        // Two channel objects share one name and messenger. The first, kept in channel, sends
        // statusUpdated, while this one only carries the handler for incoming calls.
        MethodChannel handlerChannel = new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/traffic");
        handlerChannel.setMethodCallHandler((call, result) -> this.handleMethodCall(call, result));
    }

    private void handleMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(result, "result");
        String method = call.method;
        if (Intrinsics.areEqual(method, "getTrafficStatus")) {
            this.replyTrafficStatus(result);
        } else if (Intrinsics.areEqual(method, "updateTrafficData")) {
            this.updateTrafficData();
        }

    }

    public final void replyTrafficStatus(final MethodChannel.Result result) {
        NativeTaskRunner.instance.runWithExecutor(() -> FTraffic.getTrafficStatus(), (Transformer4<HashMap, Unit>) map -> {
            // The reply is posted to the main loop because Flutter channel results must be sent on
            // the platform thread.
            this.mainLoopHandler.post(() -> result.success(map));
            return Unit.INSTANCE;
        }, EventBus2.ExecutorType.EXCLUSIVE, "Traffic.getTrafficStatus");
    }

    public static final class Companion {
        public Companion() {
        }


        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
