package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

/**
 * Bounds default to zero until init runs, so before then only empty arrays pass.
 */
public class LengthValidator implements KfsValidator<LengthConstraint, char[]> {
    public String message;
    public int minLength;
    public int maxLength;

    /**
     * Checks if a given value is valid, which in this case is if it has a length
     * between the configured min and max inclusive.
     *
     * @param value validated value.
     * @return true if valid, false otherwise.
     */
    @Override
    public boolean isValid(char[] value) {
        if (value == null) {
            // a null value is treated as valid
            return true;
        }
        int length = value.length;
        // Both bounds are inclusive: with min 2 and max 4, lengths 2, 3 and 4 pass.
        return length >= minLength && length <= maxLength;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Initializes the validator with the config.
     *
     * @param fieldName the validated field's name
     * @param parameters The constraint configuration.
     * @throws KfsValidationException in case the configuration is incorrect
     */
    @Override
    public void init(String fieldName, LengthConstraint parameters) throws KfsValidationException {
        // The range is checked before any field is assigned, so a rejected configuration leaves
        // the earlier bounds and message unchanged.
        RangeValidator.validateRange(parameters);
        minLength = parameters.min();
        maxLength = parameters.max();
        message = MessageFormatter.format(parameters, fieldName);
    }
}
