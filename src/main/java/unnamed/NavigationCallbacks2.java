/*
 * Declares navigation by screen name, plus back, close and reset.
 */
package unnamed;

public interface NavigationCallbacks2 {

    void navigateTo(String screenName);

    void goBack();

    void close();

    void showScreen(String screenName);

    void reset();
}
