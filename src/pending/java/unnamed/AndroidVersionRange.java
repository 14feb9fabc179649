/*
 * isLegacyAndroidVersion is inclusive on both ends: 4 and 11 pass, 3 and 12 fail. The defaults say
 * available, with fallback and restriction off.
 */
package unnamed;

public abstract class AndroidVersionRange implements Capabilities {
    public static boolean isLegacyAndroidVersion(final long androidVersion) {
        return 4L <= androidVersion && androidVersion <= 11L;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isFallbackEnabled() {
        return false;
    }

    @Override
    public boolean isRestricted() {
        return false;
    }
}
