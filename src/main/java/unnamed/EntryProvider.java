package unnamed;

/**
 * Makes the labels of a list from its values: when enabled, each value is formatted with the
 * pattern given (for example "%s m"); when not, the values are their own labels.
 */
public class EntryProvider {

    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CharSequence[] getEntries(CharSequence[] values, String pattern) {
        if (!enabled) {
            return values;
        }
        CharSequence[] entries = new CharSequence[values.length];
        for (int i = 0; i < values.length; i++) {
            entries[i] = String.format(pattern, values[i]);
        }
        return entries;
    }
}
