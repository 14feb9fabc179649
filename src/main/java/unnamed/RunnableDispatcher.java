/*
 * Abstract hooks for posting a runnable, posting one delayed, and testing for the main thread.
 * postDelayed takes no delay value.
 */
package unnamed;

abstract public class RunnableDispatcher {

    public abstract void post(Runnable runnable);

    public abstract void postDelayed(Runnable runnable);

    public abstract boolean isMainThread();
}
