package unnamed;

/**
 * Gives screens and dialogs the style resource of the current app theme.
 */
public interface ThemeResourceWrapper {
    int getThemeStyle();
}
