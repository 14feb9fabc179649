/*
 * Validates a char array: null passes, an empty array fails, any non-empty array passes;
 * setMessage formats the error text from an ErrorMessage and a string, and getMessage returns it.
 */
package unnamed;

public class CharArrayValidator implements InputValidator<ErrorMessage, char[]> {
    public String message;

    @Override
    public boolean isValid(char[] cArr) {
        boolean z = true;
        if (cArr == null) {
            return true;
        }
        if (cArr.length <= 0) {
            z = false;
        }
        return z;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String str, ErrorMessage errorMessage) {
        this.message = MessageFormatter.format(errorMessage, str);
    }
}
