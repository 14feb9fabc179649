/*
 * Validates that a map has entries and keeps a formatted error message for reporting.
 */
package unnamed;

import java.util.Map;

public class MapValidator implements FieldValidator<ErrorMessage, Map> {
    public String message;

    @Override
    public void formatMessage(String fieldName, ErrorMessage rule) {
        this.message = MessageFormatter.format(rule, fieldName);
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean isValid(Map map) {
        // Null counts as valid; only a non-null map with no entries fails.
        return map == null || map.size() > 0;
    }
}
