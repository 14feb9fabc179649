package unnamed;

/**
 * Hears the Map Cloud logins and logouts of the app.
 */
public interface MapCloudListener {
    void login(String name);

    void logout();
}
