/*
 * Adapts a Flutter MethodCall and its MethodChannel.Result to BaseMethodCall. Method name and
 * argument lookups forward to the call, and replies go through a single ResultAdapter created in
 * the constructor.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * General wrapper for method call request
 */
public class FlutterMethodCallRequest extends BaseMethodCall {

    public final MethodCall call;
    public final ResultAdapter resultAdapter;

    public FlutterMethodCallRequest(MethodCall call, MethodChannel.Result result) {
        this.call = call;
        this.resultAdapter = new ResultAdapter(result);
    }

    @Override
    public ResultCallback11 getResult() {
        // Returns the same adapter every time, so all replies reach the one wrapped Result.
        return resultAdapter;
    }

    @Override
    public <T> T argument(String key) {
        return call.argument(key);
    }

    @Override
    public String getMethod() {
        return call.method;
    }

    @Override
    public boolean hasArgument(String key) {
        return call.hasArgument(key);
    }

    public static class ResultAdapter implements ResultCallback11 {

        public final MethodChannel.Result result;

        public ResultAdapter(MethodChannel.Result result) {
            this.result = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            result.error(code, message, details);
        }

        @Override
        public void success(Object result) {
            // The parameter shadows the field, so this. is needed to reach the wrapped Result.
            this.result.success(result);
        }
    }
}
