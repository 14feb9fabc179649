/*
 * Validator for boolean arrays that accepts null or non-empty arrays and keeps a formatted error
 * message for the caller.
 */
package unnamed;

public class BooleanArrayValidator implements KfsValidator<ErrorMessage, boolean[]> {
    public String errorMessage;

    @Override
    public boolean isValid(boolean[] values) {
        if (values == null) {
            return true;
        }
        // A zero-length array is the only rejected input.
        return values.length > 0;
    }

    @Override
    public String getMessage() {
        return this.errorMessage;
    }

    @Override
    public void check(String text, ErrorMessage message) {
        this.errorMessage = MessageFormatter.format(message, text);
    }
}
