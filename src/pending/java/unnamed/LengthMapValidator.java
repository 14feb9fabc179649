/*
 * Checks that a Map's entry count lies between bounds taken from a LengthConstraint. check must
 * run first, because it loads the bounds and the error message. A null map always passes isValid.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Map;

public class LengthMapValidator implements KfsValidator<LengthConstraint, Map> {

    public String message;
    public int minSize;
    public int maxSize;

    @Override
    public boolean isValid(Map map) {
        if (map == null) {
            return true;
        }
        final int size = map.size();
        // Both bounds are inclusive: with min 1 and max 3, maps of 1 to 3 entries pass.
        return (size >= minSize) && (size <= maxSize);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void check(String s, LengthConstraint zifer) throws KfsValidationException {
        // Validates the constraint's range before its bounds are copied into the fields.
        RangeValidator.validateRange(zifer);
        minSize = zifer.min();
        maxSize = zifer.max();
        message = MessageFormatter.formatMessage(zifer, s);
    }
}
