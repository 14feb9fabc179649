/*
 * A ScheduledFuture whose completion is a CountDownLatch of count 2; getLatch exposes the latch so
 * other code can count it down. Once the count reaches zero, isDone turns true and get() returns
 * null instead of blocking. It reports no delay, cannot be cancelled and compares equal to every
 * Delayed.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.internal.Intrinsics;

public final class LatchFuture implements ScheduledFuture<Object> {
   public final CountDownLatch latch;

   public boolean cancel(boolean mayInterruptIfRunning) {
      return false;
   }

   public int compareTo(Delayed o) {
      Intrinsics.checkNotNullParameter(o, "o");
      return 0;
   }

   public Object get() throws ExecutionException, InterruptedException {
      this.latch.await();
      return null;
   }

   public long getDelay(TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      return 0L;
   }

   public final CountDownLatch getLatch() {
      return this.latch;
   }

   public boolean isCancelled() {
      return false;
   }

   public boolean isDone() {
      boolean done;
      if (this.latch.getCount() == 0L) {
         done = true;
      } else {
         done = false;
      }

      return done;
   }

   public Object get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
      Intrinsics.checkNotNullParameter(unit, "unit");
      this.latch.await();
      return null;
   }

   public LatchFuture() {
      // Two countDown calls are needed before waiting get() calls return and isDone is true.
      this.latch = new CountDownLatch(2);
   }
}
