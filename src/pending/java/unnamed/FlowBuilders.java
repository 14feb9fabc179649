/*
 * Static builders that turn a value or a suspend block into a Flow, each returning a different
 * Flow implementation.
 */
package unnamed;

import kotlin.Unit;

public final class FlowBuilders {
   public static final <T> Flow<T> just(final T value) {
      return new Flow<T>() {
         @Override
         public Object collect(Emitter<? super T> collector, Continuation<? super Unit> continuation) {
            // Emits the single value once. If emit suspended, the suspension marker is passed up
            // so the caller suspends too; otherwise Unit signals that collection has finished.
            Object result = collector.emit(value, continuation);
            Object suspended = CoroutineSuspended.getCoroutineSuspended();
            if (result == suspended) {
               return result;
            } else {
               return Unit.INSTANCE;
            }
         }
      };
   }

   public static final <T> Flow<T> flowWithBlock(
      BiCallback<? super ChannelProvider.ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block
   ) {
      return new FlowWithBlock<>(block, null, 0, null, 14, null);
   }

   public static final <T> Flow<T> channelFlowWithBlock(
      BiCallback<? super ChannelProvider.ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block
   ) {
      return new ChannelFlowWithBlock<>(block, null, 0, null, 14, null);
   }

   public static final <T> Flow<T> simpleFlowWithBlock(
      BiCallback<? super Emitter<? super T>, ? super Continuation<? super Unit>, ? extends Object> block
   ) {
      // Unlike the two builders above, this block receives a plain Emitter rather than a producer
      // scope.
      return new SuspendBlockFlow<>(block);
   }
}
