/*
 * Declares a license check whose default accepts a number when either implementer-supplied test
 * passes, calling passesChecksum only if isWellFormed fails.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface LicenseValidator {
  default boolean isValidLicense(String licenseNumber) {
    Intrinsics.checkNotNull(licenseNumber, "licenseNumber");
    return isWellFormed(licenseNumber) || passesChecksum(licenseNumber);
  }

  boolean isWellFormed(String licenseNumber);
  
  boolean passesChecksum(String licenseNumber);
}
