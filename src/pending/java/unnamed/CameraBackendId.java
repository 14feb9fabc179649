/*
 * Immutable wrapper around one string value; equality, hashing and toString each delegate to
 * static helpers that take the raw string.
 */
package unnamed;

public final class CameraBackendId {
  public final String value;

  public CameraBackendId(String value) {
    this.value = value;
  }

  public static String describe(String value) {
    // For example, the value "a1" gives "CameraBackendId(value=a1)".
    return "CameraBackendId(value=" + value + ")";
  }

  public static final boolean valuesEqual(String first, String second) {
    return ValueChecks.areEqual(first, second);
  }

  public static final CameraBackendId of(String value) {
    return new CameraBackendId(value);
  }

  public static String checkValue(String value) {
    ValueChecks.checkNotNullParameter(value, "value");
    return value;
  }

  public static int hashCodeOf(String value) {
    return value.hashCode();
  }

  public static boolean equalsValue(String value, Object other) {
    // Equality needs another CameraBackendId whose value ValueChecks.areEqual accepts; any other
    // type, including null, gives false.
    if (!(other instanceof CameraBackendId)) {
      return false;
    }
    if (!ValueChecks.areEqual(value, ((CameraBackendId) other).getValue())) {
      return false;
    }
    return true;
  }

  @Override
  public boolean equals(Object other) {
    return equalsValue(value, other);
  }

  @Override
  public int hashCode() {
    return hashCodeOf(value);
  }

  public final String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return describe(value);
  }
}
