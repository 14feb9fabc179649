/*
 * A callback that takes no arguments and returns nothing, run only for its side effect.
 */
package unnamed;

public interface Action3 {
    void invoke();
}
