/*
 * Factory functions for atomic wrappers that each take an EventHub for tracing. Each one-argument
 * overload passes EventHub.Default.INSTANCE, and each two-argument overload rejects a null hub
 * before building the wrapper.
 */
package unnamed;

public final class ReferenceFactory {
   public static final AtomicFlag3 AtomicBoolean(boolean initial) {
      return AtomicBoolean(initial, EventHub.Default.INSTANCE);
   }

   public static final AtomicFlag3 AtomicBoolean(boolean initial, EventHub traceEvents) {
      Intrinsics.checkNotNullParameter(traceEvents, "trace");
      return new AtomicFlag3(initial, traceEvents);
   }

   public static final TracedAtomicLong AtomicLong(long a) {
      return AtomicLong(a, EventHub.Default.INSTANCE);
   }

   public static final TracedAtomicLong AtomicLong(long a, EventHub traceEvents) {
      Intrinsics.checkNotNullParameter(traceEvents, "trace");
      return new TracedAtomicLong(a, traceEvents);
   }

   public static final TracedAtomicInteger AtomicInt(int a) {
      return AtomicInt(a, EventHub.Default.INSTANCE);
   }

   public static final TracedAtomicInteger AtomicInt(int a, EventHub traceEvents) {
      Intrinsics.checkNotNullParameter(traceEvents, "trace");
      return new TracedAtomicInteger(a, traceEvents);
   }

   public static final <T> TracedAtomicReference<T> atomic(T initial) {
      return traceEvents(initial, EventHub.Default.INSTANCE);
   }

   /**
    * The two-argument form of atomic; initial is not checked, so it may be null, while the hub
    * must not be.
    */
   public static final <T> TracedAtomicReference<T> traceEvents(T initial, EventHub traceEvents) {
      Intrinsics.checkNotNullParameter(traceEvents, "trace");
      return new TracedAtomicReference<>(initial, traceEvents);
   }
}
