/*
 * Receives the deliveries route prompt's Flutter method calls on one named MethodChannel and runs
 * the use case that matches the method name. attachChannel must be called with the engine's
 * messenger before Flutter can reach either use case. Both use cases are given at construction and
 * checked for null, and every call either answers success with no value or is reported as not
 * implemented.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Channel of the deliveries route prompt: Flutter reports that a delivery dialog was closed (its
 * url) or that the prompt was closed, and the matching use case runs.
 */
public final class DeliveriesRouteFetchChannel {
    public final DeliveryRequester closeDeliveryDialogUseCase;
    public final CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase;

    public DeliveriesRouteFetchChannel(DeliveryRequester closeDeliveryDialogUseCase,
                                       CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase) {
        // Kotlin's null checks throw at once, naming the missing argument, instead of failing
        // later inside the handler.
        Intrinsics.checkNotNullParameter(closeDeliveryDialogUseCase, "closeDeliveryDialogUseCase");
        Intrinsics.checkNotNullParameter(closeDeliveriesRoutePromptUseCase, "closeDeliveriesRoutePromptUseCase");
        this.closeDeliveryDialogUseCase = closeDeliveryDialogUseCase;
        this.closeDeliveriesRoutePromptUseCase = closeDeliveriesRoutePromptUseCase;
    }

    public final void attachChannel(BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The channel name must match, character for character, the one the Dart side opens, or no
        // call arrives. Each attach builds a new channel on that name, so the last handler set is
        // the one used.
        new MethodChannel(binaryMessenger, "pl.galnovex.common.flutter/deliveriesRouteFetch").setMethodCallHandler((call, result) -> {
            if ("closeDeliveryDialog".equals(call.method)) {
                // The argument is cast to String, so the Dart side must send a string or null; any
                // other type throws ClassCastException before a reply is sent.
                closeDeliveryDialogUseCase.requestDelivery((String) call.arguments);
                // The reply is sent only after the use case returns, so the Dart future completes
                // after the work has run.
                result.success(null);
            } else if ("closeDeliveriesRoutePrompt".equals(call.method)) {
                closeDeliveriesRoutePromptUseCase.execute();
                result.success(null);
            } else {
                // Any other method name gets notImplemented, which the Dart side sees as a
                // MissingPluginException.
                result.notImplemented();
            }
        });
    }
}
