/*
 * Wraps a reflective Field, failing at construction on null, and prints as the field itself.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Objects;

public final class ReflectField {

    public final Field field;

    public ReflectField(Field field) {
        Objects.requireNonNull(field);
        this.field = field;
    }


    @Override
    public String toString() {
        return this.field.toString();
    }
}
