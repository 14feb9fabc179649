/*
 * check stores the constraint's limit and formatted message, and isValid then accepts null or any
 * number that is not below that limit.
 */
package unnamed;

public class MinValueValidator implements KfsValidator<FieldConstraint, Integer> {
    public String message;
    public long value;

    @Override
    public boolean isValid(Integer num) {
        if (num == null) {
            return true;
        }
        // A limit of Integer.MAX_VALUE or more rejects every value; with a limit of 10, 9 fails
        // and 10 passes.
        return this.value < 2147483647L && num.compareTo(Integer.valueOf(Integer.parseInt(this.value + ""))) >= 0;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void check(String str, FieldConstraint fieldConstraint) {
        this.message = MessageFormatter.format(fieldConstraint, str);
        this.value = fieldConstraint.value();
    }
}
