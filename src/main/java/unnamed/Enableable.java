/*
 * Lets implementers report one enabled or disabled state.
 */
package unnamed;

public interface Enableable {
    boolean isEnabled();
}
