package pl.galnovex.common.configuration.firstrun;

/**
 * <code>
 * <h2>Description:</h2>
 *
 * Stany pierwszego uruchomienia
 * - podanie danych uzytkownika
 * - instalacja mapy
 * - splash screen
 * </code>
 */

public enum FirstRunState
{
    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    USER_DATA, INSTALL_MAP, SPLASH;

    private FirstRunState()
    {
    }
}
