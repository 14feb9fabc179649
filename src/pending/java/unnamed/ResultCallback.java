/*
 * Adapts a PreconditionCheck listener to a Flutter MethodChannel result, answering success with
 * the boolean it receives.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ResultCallback implements PreconditionCheck.Listener {
  public final MethodChannel.Result result;

  public ResultCallback(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onResult(boolean allUndoPreconditionsMet) {
    this.result.success(allUndoPreconditionsMet);
  }
}
