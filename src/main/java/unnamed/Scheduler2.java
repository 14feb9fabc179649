/*
 * Declares task execution together with elapsed time, readiness, reset and a delay setter.
 */
package unnamed;

public interface Scheduler2 {
    void execute(Runnable runnable);

    long getElapsed();

    boolean isReady();

    void reset();

    void setDelay(long delay);
}
