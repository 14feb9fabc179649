/*
 * Validates that a long array is non-empty, treating null as valid. The failure message is built
 * once in init from the annotation and field name.
 */
package unnamed;

public class LongArrayValidator implements KfsValidator<ErrorMessage, long[]> {

    public String message;

    @Override
    public boolean validate(final long[] value) {
        if (value == null) {
            return true;
        }
        // An empty array fails and an array of any length from 1 passes.
        return value.length > 0;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void init(final String fieldName, final ErrorMessage annotation) {
        this.message = MessageFormatter.formatForField(annotation, fieldName);

    }
}
