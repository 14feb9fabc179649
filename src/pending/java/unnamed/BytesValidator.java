/*
 * Validator for byte arrays that accepts null or non-empty input and rejects an empty array.
 */
package unnamed;

public class BytesValidator implements InputValidator<ErrorMessage, byte[]> {

    public String message;

    @Override
    public boolean isValid(byte[] value) {
        if (value == null) { return true; }
        return value.length > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void check(String name, ErrorMessage errorMessage) {
        // Until this runs, getMessage returns null.
        message = MessageFormatter.format(errorMessage, name);
    }
}
