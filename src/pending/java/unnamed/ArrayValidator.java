/*
 * Validator for short arrays that accepts null or non-empty input and rejects only an empty array;
 * check formats an error message that getMessage then returns.
 */
package unnamed;

public class ArrayValidator implements FieldValidator<ErrorMessage, short[]> {

    /**
     * Stays null until check has run.
     */
    public String errorMessage;

    @Override
    public boolean isValid(short[] data) {
        return data == null || data.length > 0;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public void check(String safeInput, ErrorMessage abc) {
        errorMessage = MessageFormatter.format(abc, safeInput);
    }
}
