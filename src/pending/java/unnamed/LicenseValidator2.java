package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Well-formedness and checksum checks go to the shared LicenseChecks instance after a null check.
 */
public final class LicenseValidator2 implements LicenseValidator {
  @Override
  public boolean isWellFormed(String licenseNumber) {
    Intrinsics.checkNotNull(licenseNumber, "licenseNumber");
    return LicenseChecks.INSTANCE.isValidLicense(licenseNumber);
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
