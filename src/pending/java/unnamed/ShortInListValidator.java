/*
 * Validates that a Short is one of the ints listed in the annotation's intArr, treating null as
 * valid. init copies the allowed values and builds the message, so it must run before validate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShortInListValidator implements KfsValidator<FieldInfo, Short> {

    public String message;
    public List<Integer> allowedValues;

    @Override
    public boolean validate(final Short value) {
        if (value == null) {
            return true;
        }
        // The short is widened to an Integer because a Short object never equals an Integer in
        // contains; for example, 3 against intArr [1, 3] matches.
        final Integer intValue = (int) value.shortValue();
        return this.allowedValues.contains(intValue);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void init(final String fieldName, final FieldInfo annotation) {
        // A fresh list is created on each init, so calling init again replaces the old allowed
        // values.
        this.allowedValues = new ArrayList<>();
        for (int allowedValue : annotation.intArr()) {
            this.allowedValues.add(allowedValue);
        }
        this.message = MessageFormatter.format(annotation.message(),
                fieldName + " must in intArr:" + Arrays.toString(annotation.intArr()));
    }
}
