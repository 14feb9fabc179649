/*
 * Pairs a MethodKind with optional options, rejecting at construction any non-null options that
 * MethodRegistry says the method does not support. Equality compares both fields, while the hash
 * uses only the method, so equal objects always share a hash whatever their options.
 */
package unnamed;

import java.util.Objects;

public class MethodOptions {
    public final MethodKind method;
    public final Object options;

    public MethodOptions(MethodKind method, Object options) {
        this.method = method;
        this.options = options;
        if (options != null && !MethodRegistry.forMethod(method).supportsOptions(options)) {
            throw new IllegalArgumentException("The " + method + " method doesn't support options of type " + options.getClass());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MethodOptions that = (MethodOptions) o;
        return Objects.equals(this.method, that.method) && Objects.equals(this.options, that.options);
    }

    @Override
    public int hashCode() {
        MethodKind methodKind = this.method;
        if (methodKind == null) {
            return 0;
        }
        return methodKind.hashCode();
    }
}
