/*
 * An atomic reference built on a field updater that reports each successful change to an EventHub.
 * Writes go through compareAndSet, setValue or getAndSetValue; reads are plain volatile reads.
 * When the hub is EventHub.Default.INSTANCE, no message is built or sent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TracedAtomicReference<T> {
   public static final Companion COMPANION = new Companion(null);
   public final EventHub trace;
   // Looked up by name through VALUE_UPDATER.
   public volatile T hSp;
   /**
    * The updater is typed to Object, so getAndSetValue casts its result back to T.
    */
   public static final AtomicReferenceFieldUpdater<TracedAtomicReference, Object> VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(TracedAtomicReference.class, Object.class, "hSp");

   public TracedAtomicReference(T value, EventHub trace) {
      Intrinsics.checkNotNullParameter(trace, "trace");
      this.trace = trace;
      this.hSp = value;
   }

   public final boolean compareAndSet(T expect, T update) {
      // The updater compares references, not equals, so an equal but distinct expected object
      // fails.
      boolean result = VALUE_UPDATER.compareAndSet(this, expect, update);
      // Only a successful swap is reported; a failed CAS sends nothing.
      if (result) {
         EventHub trace = this.trace;
         if (trace != EventHub.Default.INSTANCE) {
            trace.checkEvent("CAS(" + expect + ", " + update + ")");
         }
      }

      return result;
   }

   public final void setValue(T value) {
      // The write happens before the event, so the hub sees a change already made.
      this.hSp = value;
      EventHub trace = this.trace;
      if (trace != EventHub.Default.INSTANCE) {
         trace.checkEvent("set(" + value + ")");
      }

   }

   public final T getAndSetValue(T value) {
      Object result = VALUE_UPDATER.getAndSet(this, value);
      EventHub trace = this.trace;
      if (trace != EventHub.Default.INSTANCE) {
         // The message includes both the new value and the value it replaced.
         trace.checkEvent("getAndSet(" + value + "):" + result);
      }

      return (T) result;
   }

   public final T getValue() {
      return this.hSp;
   }

   @Override
   public String toString() {
      return String.valueOf(this.hSp);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
