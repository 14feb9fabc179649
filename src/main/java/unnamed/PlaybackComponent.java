/*
 * Declares teardown, an enabled check, and setters for a ScreenEvent listener and a ScreenLock
 * config.
 */
package unnamed;

public interface PlaybackComponent {

    void destroy();

    boolean isEnabled();

    void setListener(ScreenEvent bytePatternListener);

    void setConfig(ScreenLock voiceConfig);
}
