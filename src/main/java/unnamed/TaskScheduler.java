/*
 * Declares posting a Runnable now, or after delayMillis, which comes first.
 */
package unnamed;

public interface TaskScheduler {
    public void post(Runnable task);
    public void postDelayed(long delayMillis, Runnable task);
}
