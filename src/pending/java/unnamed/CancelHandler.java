/*
 * Cancellation callback that takes the cause. UserSupplied adapts a function to it and passes the
 * cause straight through.
 */
package unnamed;

import kotlin.Unit;

public interface CancelHandler extends Cancellable {

   void onCancel(Throwable cause);

   final class UserSupplied implements CancelHandler {
      public final Transformer4<Throwable, Unit> handler;

      public UserSupplied(Transformer4<? super Throwable, Unit> handler) {
         // The cast drops the wildcard; the function is only ever called with a Throwable.
         this.handler = (Transformer4<Throwable, Unit>) handler;
      }

      @Override
      public void onCancel(Throwable cause) {
         this.handler.invoke(cause);
      }

      @Override
      public String toString() {
         // Shows the wrapped function's class name and this wrapper's hex identity, which tells
         // apart two wrappers of the same function.
         return "CancelHandler.UserSupplied[" + ObjectDescriber.className(this.handler) + '@' + ObjectDescriber.hexIdentity(this) + ']';
      }
   }
}
