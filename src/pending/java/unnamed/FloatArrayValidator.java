/*
 * Checks float arrays: null counts as valid, an empty array fails, and any array with at least one
 * element passes. getMessage returns null until computeMessage has filled errorMessage.
 */
package unnamed;

public class FloatArrayValidator implements KfsValidator<ErrorMessage, float[]> {

    public String errorMessage;

    @Override
    public boolean isValid(float[] value) {
        if (value == null) {
            return true;
        } else {
            return value.length > 0;
        }
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public void computeMessage(String params, ErrorMessage kfsMessage) {
        errorMessage = MessageFormatter.formatMessage(kfsMessage, params);
    }

}
