/*
 * Checks that a short array's length lies within bounds taken from a LengthConstraint; check must
 * run first to load min, max and the message.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class ShortArrayLengthValidator implements KfsValidator<LengthConstraint, short[]> {
  public String message;
  public int maxLength;
  public int minLength;

  @Override // unnamed.KfsValidator
  public boolean isValid(short[] value) {

    // A null array passes; only a present array is measured.
    if (value == null) {
      return true;
    }

    int length = value.length;
    return length >= this.minLength && length <= this.maxLength;
  }

  @Override // unnamed.KfsValidator
  public String getMessage() {
    return this.message;
  }

  @Override // unnamed.KfsValidator
  public void check(String name, LengthConstraint lengthConstraint) throws KfsValidationException {
    // Until check runs both bounds are 0, so isValid accepts only empty or null arrays.
    RangeValidator.validateRange(lengthConstraint);
    this.minLength = lengthConstraint.min();
    this.maxLength = lengthConstraint.max();
    this.message = MessageFormatter.format(lengthConstraint, name);
  }
}
