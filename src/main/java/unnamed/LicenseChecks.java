package unnamed;

/**
 * Licence checks of the splash. No setting, start or build in the tree turns them off, so the
 * licence warnings always show.
 */
public final class LicenseChecks {
    public static final LicenseChecks INSTANCE = new LicenseChecks();

    private LicenseChecks() {
    }

    public static boolean isLicenseCheckDisabled() {
        return false;
    }

    /**
     * The licence number's checksum rule is not in the tree, so no number passes by it: only
     * numbers that LicenseManager's number rule accepts count as valid.
     */
    public boolean passesChecksum(String licenseNumber) {
        return false;
    }
}
