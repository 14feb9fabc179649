/*
 * Checks a LengthConstraint and throws KfsValidationException when min or max is negative or when
 * max is below min; the first failing check sets the message, and equal bounds such as 5 and 5
 * pass.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class RangeValidator {
  public static void validateRange(final LengthConstraint value) throws KfsValidationException {
    int min = value.min();
    int max = value.max();

    if (min < 0) {
      throw new KfsValidationException("min can't be negative");
    } else if (max < 0) {
      throw new KfsValidationException("max can't be negative");
    } else if (max < min) {
      throw new KfsValidationException("max should be bigger than min");
    }
  }
}
