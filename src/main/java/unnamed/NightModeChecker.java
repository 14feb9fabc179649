/*
 * Masks the app context's uiMode with 48 and compares it to 32; uiMode 33 gives 32, so true.
 */
package unnamed;

public final class NightModeChecker {
    public static final NightModeChecker INSTANCE = new NightModeChecker();

    public final boolean isNightMode() {
        return (LibCore.getAppContext().getResources().getConfiguration().uiMode & 48) == 32;
    }
}
