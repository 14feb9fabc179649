package unnamed;

public class NotBlankValidator implements KfsValidator<FieldNote, CharSequence> {

    public String message;

    /**
     * Must be not empty or whitespace only. A null value is treated as valid.
     */
    @Override
    public boolean isValid(CharSequence target) {
        if (target == null) {
            return true;
        }
        // trim drops leading and trailing chars up to U+0020, so " \t " counts as blank.
        return target.toString().trim().length() > 0;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void initialize(String prefix, FieldNote constraint) {
        // The default text is the prefix plus a fixed suffix: prefix "name" gives "name can't be
        // blank".
        this.message = ValidationMessages.format(constraint.message(), prefix + " can't be blank");
    }
}
