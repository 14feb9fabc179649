/*
 * Validates byte-array length against bounds from a LengthConstraint. check must run first to load
 * min, max and the message. After that, isValid accepts null or any array with min <= length <=
 * max; before check, both bounds are 0.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class ByteArrayLengthValidator implements KfsValidator<LengthConstraint, byte[]> {

    public int minLength;
    public int maxLength;
    public String errorMessage;

    @Override
    public boolean isValid(byte[] arr) {
        if (arr == null) {
            return true;
        }
        final int length = arr.length;
        return length >= minLength && length <= maxLength;
    }

    @Override
    public void check(String s, LengthConstraint kfsLength) throws KfsValidationException {
        RangeValidator.validateRange(kfsLength);
        minLength = kfsLength.min();
        maxLength = kfsLength.max();
        errorMessage = MessageFormatter.format(kfsLength, s);
    }

    @Override
    public String getMessage() {
        return this.errorMessage;
    }
}
