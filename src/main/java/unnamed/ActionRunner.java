/*
 * Implements Callback6 by passing each execute call on to the static DeferredAction.execute.
 */
package unnamed;

public final class ActionRunner implements Callback6 {
    @Override
    public void execute() {
        DeferredAction.execute();
    }
}
