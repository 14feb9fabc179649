/*
 * Pairs an Arguments value with a Runnable; execute only runs the callback on the calling thread.
 */
package unnamed;

public class PendingAction {
    public final Arguments action;
    public final Runnable callback;

    public PendingAction(Arguments arguments, Runnable runnable) {
        this.action = arguments;
        this.callback = runnable;
    }

    public void execute() {
        this.callback.run();
    }
}
