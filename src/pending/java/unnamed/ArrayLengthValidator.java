/*
 * Checks that a float array's length falls within bounds taken from a LengthConstraint. configure
 * must run first; until then both bounds are zero and the message is null.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class ArrayLengthValidator implements KfsValidator<LengthConstraint, float[]> {
    public int maxLength;
    public int minLength;
    public String message;

    @Override
    public boolean validate(float[] fArr) {
        if (fArr == null) {
            // A null array counts as valid.
            return true;
        }
        int length = fArr.length;
        // Both bounds are inclusive: min 2 and max 4 accept lengths 2, 3 and 4.
        return length >= this.minLength && length <= this.maxLength;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void configure(String str, LengthConstraint lengthConstraint) throws KfsValidationException {
        // The range is checked before the bounds are stored, so a failing constraint leaves the
        // earlier values in place.
        RangeValidator.validateRange(lengthConstraint);
        this.minLength = lengthConstraint.min();
        this.maxLength = lengthConstraint.max();
        this.message = MessageFormatter.format(lengthConstraint, str);
    }
}
