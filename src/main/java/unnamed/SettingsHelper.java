package unnamed;

/**
 * The settings helper handed to the buy/update screen by its injector; the screen calls none of its
 * members.
 */
public interface SettingsHelper {
}
