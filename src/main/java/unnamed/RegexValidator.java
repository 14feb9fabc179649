/*
 * Checks strings against the regex taken from a RegexField annotation and records a reason when
 * one fails.
 */
package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

public class RegexValidator implements KfsValidator<RegexField, String> {
    public String message;
    public String pattern;

    @
    Override
    public void check(String fieldValue, RegexField annotation) throws KfsValidationException {
        // check only stores the annotation's regex, and isValid matches against the pattern from
        // the latest check call, so check must run first.
        pattern = annotation.regex();
    }

    @
    Override
    public boolean isValid(String propertyValue) {
        if (propertyValue == null) {
            // message keeps the last failure reason; a later success returns true without clearing
            // it.
            message = "string is null";
            return false;
        } else {
            if (!propertyValue.matches(pattern)) {
                message = "value is not match";
                return false;
            }
            return true;
        }

    }

    @
    Override
    public String getMessage() {
        return message;
    }
}
