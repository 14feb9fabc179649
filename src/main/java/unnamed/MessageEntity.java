/*
 * Immutable value holding a message text and a positive flag, with equality, hashing and string
 * form taken over both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageEntity {
    public final boolean positive;
    public final String message;

    /**
     * Mask 3 applies both defaults, giving an empty message and false.
     */
    public MessageEntity() {
        this(null, false, 3, null);
    }

    public MessageEntity(String message, boolean positive) {
        // A null message is rejected, and hashCode depends on that because it calls
        // message.hashCode directly.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.positive = positive;
    }

    public MessageEntity(String message, boolean positive, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultsMask replaces message with an empty string and bit 2 replaces positive
        // with false. For example, mask 1 keeps the given flag but drops the message.
        this((defaultsMask & 1) != 0 ? "" : message, (defaultsMask & 2) != 0 ? false : positive);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageEntity)) {
            return false;
        }
        MessageEntity messageEntity = (MessageEntity) other;
        return Intrinsics.areEqual(this.message, messageEntity.message) && this.positive == messageEntity.positive;
    }

    @Override
    public int hashCode() {
        // Computed as 31 × message hash + flag hash, so entities that are equal hash alike.
        return (this.message.hashCode() * 31) + Boolean.hashCode(this.positive);
    }

    @Override
    public String toString() {
        return "MessageEntity(message=" + this.message + ", positive=" + this.positive + ')';
    }
}
