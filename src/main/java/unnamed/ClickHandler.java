/*
 * Callback contract pairing a click action with a query of whether the target is visible.
 */
package unnamed;

public interface ClickHandler {

    void onClick();

    boolean isVisible();
}
