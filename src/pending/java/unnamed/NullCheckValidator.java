/*
 * Accepts any non-null value; check must run first to fill errorMessage from the rule's message
 * and a fallback naming the field, otherwise getMessage returns null.
 */
package unnamed;

public class NullCheckValidator implements FieldValidator<NotNullRule, Object> {
    public String errorMessage;

    @Override
    public boolean isValid(Object obj) {
        return obj != null;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    @Override
    public void check(String fieldName, NotNullRule rule) {
        errorMessage = MessageFormatter.format(rule.message(), fieldName + " can't be null");
    }
}
