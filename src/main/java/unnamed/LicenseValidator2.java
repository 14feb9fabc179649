package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * After a null check, well-formedness goes to LicenseManager's number rule and the checksum to the
 * shared LicenseChecks instance.
 */
public final class LicenseValidator2 implements LicenseValidator {
  @Override
  public boolean isWellFormed(String licenseNumber) {
    Intrinsics.checkNotNull(licenseNumber, "licenseNumber");
    return LicenseManager.isValidNumber(licenseNumber);
  }

  @Override
  public boolean isValidLicense(String licenseNumber) {
    // Uses the interface's default rule, not LicenseChecks directly.
    return LicenseValidator.super.isValidLicense(licenseNumber);
  }

  @Override
  public boolean passesChecksum(String licenseNumber) {
    Intrinsics.checkNotNull(licenseNumber, "licenseNumber");
    return LicenseChecks.INSTANCE.passesChecksum(licenseNumber);
  }
}
