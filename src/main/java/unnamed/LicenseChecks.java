package unnamed;

/**
 * Licence checks of the splash. No setting, start or build in the tree turns them off, so the
 * licence warnings always show.
 */
public final class LicenseChecks {
    private LicenseChecks() {
    }

    public static boolean isLicenseCheckDisabled() {
        return false;
    }
}
