/*
 * Answers Flutter method-channel calls: a call named "check" replies with the delegate's active
 * network types, and any other method name is answered with notImplemented.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class CheckMethodCallHandler implements MethodChannel.MethodCallHandler {

    public final NetworkTypeResolver delegate;

    public CheckMethodCallHandler(NetworkTypeResolver detector) {
        delegate = detector;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("check".equals(call.method)) {
            result.success(delegate.getActiveNetworkTypes());
        } else {
            result.notImplemented();
        }
    }
}
