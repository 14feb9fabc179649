/*
 * Pairs a value with a name passed through Util2.normalize at construction, so equality and
 * hashing compare the normalized name, not the text given.
 */
package unnamed;

import java.util.Objects;

public class NamedValue {

    /**
     * Two shared keys taken from Util2.keyOf for indexes 0 and 1.
     */
    public static final String FIRST_KEY = Util2.keyOf(0);
    public static final String SECOND_KEY = Util2.keyOf(1);

    public final String normalizedName;

    public final String value;

    public NamedValue(String name, String value) {
        this.normalizedName = Util2.normalize(name);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a NamedValue, even
        // when both fields match.
        if (o == null || getClass() != o.getClass()) return false;
        NamedValue that = (NamedValue) o;
        return Objects.equals(normalizedName, that.normalizedName) &&
                Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        result = 31 * result + (normalizedName != null ? normalizedName.hashCode() : 0);
        return result;
    }
}
