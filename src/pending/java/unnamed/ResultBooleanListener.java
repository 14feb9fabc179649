/*
 * Listener that forwards each boolean value it receives to a Flutter MethodChannel result, as a
 * boxed Boolean success reply.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ResultBooleanListener implements BooleanSource.Listener {
    public final MethodChannel.Result result;

    public ResultBooleanListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onValue(boolean newValue) {
        this.result.success(Boolean.valueOf(newValue));
    }
}
