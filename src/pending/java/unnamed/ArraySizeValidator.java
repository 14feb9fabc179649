/*
 * Checks int array lengths against a LengthConstraint. check validates the annotation's range,
 * then stores its min, max and formatted message for isValid and getMessage, so it must run before
 * either of them.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class ArraySizeValidator implements KfsValidator<LengthConstraint, int[]> {
    public String message;
    public int minSize;
    public int maxSize;

    @Override
    public void check(String annotatedString, LengthConstraint anno)
        throws KfsValidationException {
        ConstraintChecks.validateRange(anno);
        minSize = anno.min();
        maxSize = anno.max();
        message = MessageFormatter.format(anno, annotatedString);
    }

    @Override
    public boolean isValid(int[] length) {
       // A null array passes. Otherwise both bounds are inclusive: with min 2 and max 4, lengths
       // 2, 3 and 4 pass and 5 fails.
       if (length == null) {
           return true;
       }
       return length.length >= minSize && length.length <= maxSize;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
