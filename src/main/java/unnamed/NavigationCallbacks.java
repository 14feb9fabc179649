/*
 * Declares clear and reset callbacks plus a toggle carrying three boolean flags.
 */
package unnamed;

public interface NavigationCallbacks {

    void onClear();

    void onToggle(boolean showAll, boolean showSelected, boolean showActive);

    void onReset();
}
