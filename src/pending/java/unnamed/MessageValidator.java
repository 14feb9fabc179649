/*
 * Accepts a null or non-empty array and rejects an empty one; check formats the message from the
 * node and field name, and getMessage returns that last result, or null before any check.
 */
package unnamed;

public class MessageValidator implements KfsValidator<ErrorMessage, Object[]> {

  public String message;

  @Override
  public boolean isValid(Object[] value) {
    if (value == null) {
      return true;
    }

    return value.length > 0;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void check(String field, ErrorMessage node) {
    message = MessageFormatter.format(node, field);
  }
}
