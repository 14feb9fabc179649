/*
 * Kotlin function reference that wraps AppComponent2's 400 ms throttle as a Function0, so
 * HuaweiProductLoader can wait between its own store calls; invoke waits, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class WaitForServerReadyReference extends FunctionReference implements Function0 {
  public WaitForServerReadyReference(Object receiver) {
    super(0, receiver, AppComponent2.class, "waitForServerReady", "waitForServerReady()V", 0);
  }

  public final void awaitServerReady() {
    AppComponent2.awaitServerReadyFor((AppComponent2) this.receiver);
  }

  @Override
  public Object invoke() {
    this.awaitServerReady();
    return Unit.INSTANCE;
  }
}
