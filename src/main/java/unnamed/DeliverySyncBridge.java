/*
 * Listens on a Flutter method channel and passes delivery synchronization reports on to the
 * repository's prompt visibility. The constructor checks both arguments, stores them and registers
 * the handler straight away, so calls can arrive as soon as construction ends. Each incoming call
 * is matched by method name and becomes setPromptVisible(true) or setPromptVisible(false).
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class DeliverySyncBridge {

    public static final Companion Companion = new Companion();
    public final BinaryMessenger binaryMessenger;
    public final DeliveryRepository deliveryRepository;

    public DeliverySyncBridge(DeliveryRepository deliveryRouteStore, BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNull(deliveryRouteStore, "deliveryRepository");
        Intrinsics.checkNotNull(binaryMessenger, "binaryMessenger");
        this.deliveryRepository = deliveryRouteStore;
        this.binaryMessenger = binaryMessenger;
        registerChannel();
    }

    public static final void handleMethodCall(DeliverySyncBridge deliverySyncBridge, MethodCall methodCall, MethodChannel.Result result) {
        Intrinsics.checkNotNull(methodCall, "call");
        Intrinsics.checkNotNull(result, "result");
        String obj = methodCall.method;
        // Any method name other than these two falls through with no effect.
        if (Intrinsics.areEqual(obj, "onDeliverySynchronized")) {
            deliverySyncBridge.setSynchronized(true);
        } else if (Intrinsics.areEqual(obj, "onDeliveryNotSynchronized")) {
            deliverySyncBridge.setSynchronized(false);
        }
    }

    public final void setSynchronized(boolean z) {
        this.deliveryRepository.setPromptVisible(z);
    }

    /**
     * The MethodChannel is not kept in a field; its handler lambda captures this bridge and routes
     * every call to handleMethodCall.
     */
    public final void registerChannel() {
        new MethodChannel(this.binaryMessenger, "pl.galnovex.common.flutter/deliveriesChannel").setMethodCallHandler((call, result) -> handleMethodCall(this, call, result));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
