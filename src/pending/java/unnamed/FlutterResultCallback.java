/*
 * Forwards the int from onSuccess to a Flutter MethodChannel.Result by passing it to success,
 * boxed as an Integer.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class FlutterResultCallback implements ResultCallbacks.SuccessCallback {

  public FlutterResultCallback(final MethodChannel.Result result) {
    super();
    this.result = result;
  }

  @Override
  public final void onSuccess(final int arg0) {
    this.result.success(arg0);
  }
  public final MethodChannel.Result result;
}
