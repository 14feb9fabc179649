/*
 * A readiness check that reports ready exactly when the shared night mode checker says night mode
 * is on.
 */
package unnamed;

public final class GpsStateChecker implements Readiness {
    @Override
    public boolean isReady() {
        return NightModeChecker.INSTANCE.isNightMode();
    }
}
