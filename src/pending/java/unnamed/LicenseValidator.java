package unnamed;

public interface LicenseValidator {
  default boolean isValidLicense(String licenseNumber) {
    Preconditions6.checkNotNull(licenseNumber, "licenseNumber");
    // Either check alone suffices; passesChecksum runs only when isWellFormed returns false.
    return isWellFormed(licenseNumber) || passesChecksum(licenseNumber);
  }

  boolean isWellFormed(String licenseNumber);
  
  boolean passesChecksum(String licenseNumber);
}
