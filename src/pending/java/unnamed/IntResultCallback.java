/*
 * Forwards an integer success value to a Flutter MethodChannel result, returning it to the
 * channel's caller.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class IntResultCallback implements Callbacks.IntCallback {
    public final MethodChannel.Result result;

    public IntResultCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onSuccess(int value) {
        result.success(value);
    }
}
