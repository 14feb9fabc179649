/*
 * Shared constants and helpers for a channel whose storage is a chain of ChannelSegment objects.
 * It holds Symbol markers, two tuning values computed at class initialization, and functions that
 * create segments, widen capacities, pack longs with high status bits and resume continuations.
 * Many public methods are plain getters or forward to a sibling method with the same effect, so
 * either name can be called. Segment creation is also offered as a shared two-argument function
 * object that takes an id and the previous segment.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.ChannelSegment;

public final class ChannelUtilsKt {
   /**
    * One shared instance with id -1 and no previous segment, returned by getEmptySegment.
    */
   public static final ChannelSegment<Object> EMPTY_SEGMENT = new ChannelSegment<>(-1L, null, null, 0);
   /**
    * Computed once through getIntWithDefault with the segmentSize key and 32.
    * EXPAND_BUFFER_WAIT_ITERATIONS is built the same way with 10000.
    */
   public static final int SEGMENT_SIZE = StringUtilsKt.getIntWithDefault("kotlinx.coroutines.bufferedChannel.segmentSize", 32, 0, 0, 12, null);
   public static final int EXPAND_BUFFER_WAIT_ITERATIONS = StringUtilsKt.getIntWithDefault("kotlinx.coroutines.bufferedChannel.expandBufferCompletionWaitIterations", 10000, 0, 0, 12, null);
   /**
    * Each constant is its own Symbol object, so checks must use these shared fields and not new
    * Symbols with the same name.
    */
   public static final Symbol BUFFERED = new Symbol("BUFFERED");
   public static final Symbol SHOULD_BUFFER = new Symbol("SHOULD_BUFFER");
   public static final Symbol S_RESUMING_BY_RCV = new Symbol("S_RESUMING_BY_RCV");
   public static final Symbol RESUMING_BY_EB = new Symbol("RESUMING_BY_EB");
   public static final Symbol POISONED = new Symbol("POISONED");
   public static final Symbol DONE_RCV = new Symbol("DONE_RCV");
   public static final Symbol INTERRUPTED_SEND = new Symbol("INTERRUPTED_SEND");
   public static final Symbol INTERRUPTED_RCV = new Symbol("INTERRUPTED_RCV");
   public static final Symbol CHANNEL_CLOSED = new Symbol("CHANNEL_CLOSED");
   public static final Symbol SUSPEND = new Symbol("SUSPEND");
   public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
   public static final Symbol FAILED = new Symbol("FAILED");
   public static final Symbol NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT");
   public static final Symbol CLOSE_HANDLER_CLOSED = new Symbol("CLOSE_HANDLER_CLOSED");
   public static final Symbol CLOSE_HANDLER_INVOKED = new Symbol("CLOSE_HANDLER_INVOKED");
   public static final Symbol NO_CLOSE_CAUSE = new Symbol("NO_CLOSE_CAUSE");

   public static final Symbol getSResumingByRcv() {
      return S_RESUMING_BY_RCV;
   }

   public static final long toLongCapacity(int capacity) {
      return capacityToLong(capacity);
   }

   public static final boolean tryResumeOrCancel(CancellableContinuation2 continuation, Object value, TriFunction onCancellation) {
      return tryResumeWith(continuation, value, onCancellation);
   }

   /**
    * Kotlin default-argument bridge: when bit 2 of mask is set, onCancellation is replaced by
    * null, and marker is ignored. Example: mask 2 resumes without a handler, while mask 0 keeps
    * the given one.
    */
   public static boolean tryResumeOrCancel$default(CancellableContinuation2 continuation, Object value, TriFunction onCancellation, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onCancellation = null;
      }

      return tryResumeWith(continuation, value, onCancellation);
   }

   /**
    * Returns one shared object whose invoke unboxes id to a long, casts prev, and builds the
    * segment through newSegment.
    */
   public static final <E> FunctionTraits<ChannelSegment<E>> createSegmentFactory() {
      // Function reference to createSegment, invoked through the newSegment accessor
      final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {
         public static final CreateSegmentReference INSTANCE = new CreateSegmentReference();

         public CreateSegmentReference() {
            super(2, ChannelUtilsKt.class, "createSegment",
                  "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
                  1);
         }

         public final ChannelSegment<E> createSegment(long id, ChannelSegment<E> prev) {
            return ChannelUtilsKt.newSegment(id, prev);
         }

         @Override
         public Object invoke(Object id, Object prev) {
            // id must be a boxed Number; any other type throws ClassCastException.
            return createSegment(((Number) id).longValue(), (ChannelSegment) prev);
         }
      }
      return CreateSegmentReference.INSTANCE;
   }

   public static final Symbol getShouldBuffer() {
      return SHOULD_BUFFER;
   }

   public static final Symbol getDoneRcv() {
      return DONE_RCV;
   }

   public static final Symbol getSuspendNoWaiter() {
      return SUSPEND_NO_WAITER;
   }

   public static final ChannelSegment getEmptySegment() {
      return EMPTY_SEGMENT;
   }

   public static final Symbol getPoisoned() {
      return POISONED;
   }

   public static final Symbol getCloseHandlerClosed() {
      return CLOSE_HANDLER_CLOSED;
   }

   public static final Symbol getSuspend() {
      return SUSPEND;
   }

   public static final long packWithFlagValue(long value, boolean flag) {
      return packWithFlag(value, flag);
   }

   public static final long packIndexed(long index, int status) {
      return packIndex(index, status);
   }

   public static final Symbol getInterruptedSend() {
      return INTERRUPTED_SEND;
   }

   public static final Symbol getCloseHandlerInvoked() {
      return CLOSE_HANDLER_INVOKED;
   }

   public static final ChannelSegment newSegment(long id, ChannelSegment prev) {
      return createSegment(id, prev);
   }

   public static final long capacityToLong(int capacity) {
      // 0 stays 0, Integer.MAX_VALUE becomes Long.MAX_VALUE, and every other int, negatives
      // included, is widened as is. For example, 64 gives 64L.
      return capacity != 0 ? (capacity != Integer.MAX_VALUE ? (long)capacity : Long.MAX_VALUE) : 0L;
   }

   public static final long packIndex(long index, int status) {
      // status goes in bit 60 and above, with index below it. Example: index 5 with status 2 gives
      // 2×2^60 + 5. An index of 2^60 or more would carry into the status bits.
      return ((long)status << 60) + index;
   }

   public static final <E> ChannelSegment<E> createSegment(long id, ChannelSegment<E> prev) {
      // Reads prev's segment count, so prev must not be null.
      return new ChannelSegment<>(id, prev, prev.getNumberOfSegments(), 0);
   }

   public static final int getExpandBufferWaitIterations() {
      return EXPAND_BUFFER_WAIT_ITERATIONS;
   }

   public static final <T> boolean tryResumeWith(CancellableContinuation2<? super T> continuation, T value, TriFunction<? super Throwable, ? super T, ? super CoroutineContext, Unit> onCancellation) {
      // A non-null token means this call resumed the continuation, and completeResume then
      // finishes it. Null means no resume happened, so false is returned.
      Object result = continuation.tryResume(value, null, onCancellation);
      if (result != null) {
         continuation.completeResume(result);
         return true;
      } else {
         return false;
      }
   }

   public static final Symbol getNoReceiveResult() {
      return NO_RECEIVE_RESULT;
   }

   public static final long packWithFlag(long value, boolean flag) {
      // Adds 1L << 62 when flag is true; for values below 2^62 this sets that one bit and leaves
      // the rest. Example: 7 with true gives 2^62 + 7.
      return value + (flag ? 4611686018427387904L : 0L);
   }

   public static final Symbol getFailed() {
      return FAILED;
   }

   public static final Symbol getChannelClosed() {
      return CHANNEL_CLOSED;
   }

   public static final Symbol getNoCloseCause() {
      return NO_CLOSE_CAUSE;
   }

   public static final Symbol getInterruptedRcv() {
      return INTERRUPTED_RCV;
   }

   public static final Symbol getResumingByEb() {
      return RESUMING_BY_EB;
   }
}
