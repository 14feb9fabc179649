/*
 * Creates ThreadFactory instances whose threads are named "Location_<name>_<n>", with n counting
 * up from 0 separately in each factory; a null or blank name throws NullPointerException.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LocationThreadFactory
{

  public static ThreadFactory createThreadFactory(String name) {
    if (name == null || name.trim().isEmpty()) {
      throw new NullPointerException("ThreadName is empty");
    }
    final String threadName = name;
    return new ThreadFactory() {
      public final AtomicInteger threadCounter = new AtomicInteger(0);

      @Override
      public Thread newThread(Runnable runnable) {
        // The name is used untrimmed; for example "gps" gives Location_gps_0, then Location_gps_1.
        return new Thread(runnable, "Location_" + threadName + "_" + this.threadCounter.getAndIncrement());
      }
    };
  }
}
