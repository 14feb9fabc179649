/*
 * Two boolean states, plus a default that is true when either holds.
 */
package unnamed;

public interface DualStateFlags {
    boolean isPrimaryActive();

    boolean isSecondaryActive();

    default boolean isAnyActive() {
        return isSecondaryActive() || isPrimaryActive();
    }
}
