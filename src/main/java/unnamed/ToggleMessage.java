/*
 * Message with one nullable Boolean, converted to and from a one-element list. Equality and hash
 * code both work on that list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleMessage {
    public static final Companion Companion = new Companion(null);
    public final Boolean enable;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    
        /**
         * Reads index 0. An empty list throws, and a value that is not Boolean fails the cast.
         */
        public final ToggleMessage fromList(List<? extends Object> pigeonVar_list) {
            Boolean enable = (Boolean) pigeonVar_list.get(0);
            return new ToggleMessage(enable);
        }

        public Companion() {}
    }

    public ToggleMessage(Boolean enable) {
        this.enable = enable;
    }

    public ToggleMessage(Boolean enable, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means enable was left out, which gives null.
        this((mask & 1) != 0 ? null : enable);
    }

    public ToggleMessage() {
        // The no-argument form gives a message whose enable is null.
        this(null, 1, null);
    }

    public final Boolean getEnable() {
        return enable;
    }

    
    public final List<Object> toList() {
        List<Object> list = CollectionsKt.listOf(enable);
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ToggleMessage)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Deep equality compares the list contents, so two messages with null enable are equal.
        return DeepEquality.INSTANCE.deepEquals(toList(), ((ToggleMessage) obj).toList());
    }

    @Override
    public int hashCode() {
        return toList().hashCode();
    }

    @Override
    public String toString() {
        return "ToggleMessage(enable=" + enable + ")";
    }
}
