/*
 * Bridges a boolean result callback to a Flutter method result, replying with the boolean as the
 * success value.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ResultBooleanListener2 implements BooleanResultSource.ResultCallback {
    public final MethodChannel.Result result;

    public ResultBooleanListener2(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onResult(boolean isSuccess) {
        // A Flutter result accepts a single reply, so onResult must run at most once per instance.
        this.result.success(isSuccess);
    }
}
