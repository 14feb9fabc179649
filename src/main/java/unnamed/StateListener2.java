/*
 * Callback pair receiving the state value on entry and on exit.
 */
package unnamed;

public interface StateListener2<S> {
    void onStateEntered(S state);

    void onStateExited(S state);
}
