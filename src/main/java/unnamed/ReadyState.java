/*
 * Queries whether something is enabled and whether it is visible.
 */
package unnamed;

public interface ReadyState {
   boolean isEnabled();

   boolean isVisible();
}
