/*
 * Enum with two cookie handling modes, STRICT and BROWSER_COMPATIBLE.
 */
package unnamed;

public enum CookieCompatibilityMode {
    STRICT,
    BROWSER_COMPATIBLE;

    private CookieCompatibilityMode() {
    }
}
