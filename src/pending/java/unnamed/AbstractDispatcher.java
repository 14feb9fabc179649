/*
 * Base for dispatching an input with optional LaunchOptions. dispatch(input) forwards to
 * dispatchWith with null options.
 */
package unnamed;

public abstract class AbstractDispatcher<I> {
    // Dispatches the input without options.
    public void dispatch(I input) {
        dispatchWith(input, null);
    }

    public abstract void release();

    public abstract ResultContract<I, ?> getChannel();

    public abstract void dispatchWith(I input, LaunchOptions options);
}
