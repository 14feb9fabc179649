/*
 * Runs the wrapped task after lowering the calling thread to background priority (10) through
 * android.os.Process.
 */
package unnamed;

public class PriorityThreadRunnable implements Runnable {
   public final Runnable runnable;
   public final NamedThreadFactory factory;

   public PriorityThreadRunnable(NamedThreadFactory factory, Runnable runnable) {
      this.factory = factory;
      this.runnable = runnable;
   }

   public void run() {
      android.os.Process.setThreadPriority(10);
      this.runnable.run();
   }
}
