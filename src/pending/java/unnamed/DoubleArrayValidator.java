/*
 * Validates an optional double array: null passes, an empty array fails, and any other array
 * passes.
 */
package unnamed;

public class DoubleArrayValidator
implements KfsValidator<ErrorMessage, double[]> {
    /**
     * Null until formatMessage runs; getMessage returns it as is.
     */
    public String message;

    @Override
    public boolean isValid(double[] dArray) {
        if (dArray == null) {
            return true;
        }
        return dArray.length > 0;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void formatMessage(String s, ErrorMessage errorMessage) {
        this.message = MessageFormatter.format(errorMessage, s);
    }
}
