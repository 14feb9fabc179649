/*
 * Immutable pair of a value type and a count. The constructor throws on a null type, while count
 * accepts any int, including negatives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypedCount {
    public final ValueType type;
    public final int count;

    public TypedCount(ValueType type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final ValueType getType() {
        return this.type;
    }
}
