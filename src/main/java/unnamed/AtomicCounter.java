/*
 * Wraps one AtomicInteger that starts at the given value. increment and decrement return the value
 * after the change, and postIncrement returns the value before it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
   public final AtomicInteger counter;

   public final int increment() {
      return this.counter.incrementAndGet();
   }

   public final int decrement() {
      return this.counter.decrementAndGet();
   }

   public final int postIncrement() {
      return this.counter.getAndIncrement();
   }

   public final int getCount() {
      return this.counter.get();
   }

   public AtomicCounter(int initial) {
      this.counter = new AtomicInteger(initial);
   }
}
