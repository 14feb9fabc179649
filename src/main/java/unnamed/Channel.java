/*
 * Declares a channel's close, send and on-close operations, plus static helpers for Kotlin-style
 * default arguments on close, where bit 1 of the mask replaces the cause with null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Channel<E> {
   /**
    * A non-null marker is rejected with an exception; otherwise close$default(ch, e, 1, null)
    * calls ch.close(null), and mask 0 passes e through.
    */
   static boolean close$default(Channel channel, Throwable cause, int mask, Object marker) {
      if (marker == null) {
         return channel.close((mask & 1) != 0 ? null : cause);
      } else {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
      }
   }

   boolean close(Throwable cause);

   Object trySend(E element);

   Object send(E element, Continuation<? super Unit> continuation);

   void invokeOnClose(Function1<? super Throwable, Unit> handler);

   boolean isClosedForSend();

   public static final class Helpers {
      public static boolean close(Channel channel, Throwable cause, int mask, Object marker) {
         return Channel.close$default(channel, cause, mask, marker);
      }
   }
}
