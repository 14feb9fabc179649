/*
 * Immutable message holding a nullable Boolean, encoded as a one-element list. toList produces
 * that list and Companion.fromList rebuilds a message from it. equals and hashCode both work on
 * the list form, so they stay consistent with the encoding and with each other.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class IsEnabledMessage {
    public static final Companion Companion = new Companion(null);

    public final Boolean enabled;

    public IsEnabledMessage(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        // The type check comes first, so a null argument returns false before the identity test.
        if (!(o instanceof IsEnabledMessage)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        return DeepEquality.INSTANCE.deepEquals(this.toList(), ((IsEnabledMessage) o).toList());
    }

    public final List<Object> toList() {
        return CollectionsKt.listOf(enabled);
    }

    @Override
    public int hashCode() {
        return toList().hashCode();
    }

    @Override
    public String toString() {
        return "IsEnabledMessage(enabled=" + enabled + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final IsEnabledMessage fromList(List<? extends Object> pigeonVar_list) {
            Intrinsics.checkNotNullParameter(pigeonVar_list, "pigeonVar_list");
            // Reads only index 0, so extra elements are ignored, an empty list throws, a
            // non-Boolean element fails the cast, and a null element gives a message with null
            // enabled.
            Boolean enabled = (Boolean) pigeonVar_list.get(0);
            return new IsEnabledMessage(enabled);
        }

        public Companion() {}
    }
}
