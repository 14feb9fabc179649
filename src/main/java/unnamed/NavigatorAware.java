package unnamed;

/**
 * A settings source that opens further screens itself; the details row hands it the navigator.
 */
public interface NavigatorAware {

    void setNavigator(NavigationActions navigator);
}
