/*
 * Checks that an integer does not exceed a limit; check must run first to set that limit and the
 * formatted message from a field annotation.
 */
package unnamed;

public class MaxIntegerValidator implements KfsValidator<FieldAnnotation, Integer> {

  public String message;
  public long limit;

  @Override
  public boolean isValid(Integer value) {
    // A missing value passes, so only present values are bounded.
    if (value == null) return true;
    // A limit at or above the int maximum accepts every value.
    if (limit >= Integer.MAX_VALUE) return true;
    return value.compareTo(Integer.parseInt(limit+"")) <= 0;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public void check(String fieldName, FieldAnnotation field) {
    message = MessageFormatter.format(field, fieldName);
    this.limit = field.value();
  }
}
