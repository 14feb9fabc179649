/*
 * Immutable value describing one analytics event: an integer id, a required name, and an optional
 * category and numeric value. The shared EMPTY instance, with id -1, empty name and category, and
 * no value, is reachable directly, through getEMPTY(), or through the Companion held in
 * DEFAULT_INSTANCE. Equality, hashing and toString all use the same four fields, so two events
 * built from equal arguments match each other.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    /**
     * Companion instance whose getEmpty() hands back the same object as EMPTY.
     */
    public static final Companion DEFAULT_INSTANCE = new Companion(null);
    /**
     * Mask 8 clears only value, so this event keeps the empty category string and has a null
     * value.
     */
    public static final AnalyticsEvent EMPTY = new AnalyticsEvent(-1, "", "", null, 8, null);
    public final int eventId;
    public final String eventName;
    public final String categoryName;
    public final Double value;

    // Default-argument constructor: bit 4 drops categoryName, bit 8 drops value.
    public AnalyticsEvent(int eventId, String eventName, String categoryName, Double value, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 12 sets both bits, so categoryName and value both become null whatever
        // was passed in.
        this(eventId, eventName, (defaultsMask & 4) != 0 ? null : categoryName, (defaultsMask & 8) != 0 ? null : value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AnalyticsEvent getEmpty() {
            return AnalyticsEvent.getEMPTY();
        }
    }

    public AnalyticsEvent(int eventId, String eventName, String categoryName, Double value) {
        // A null eventName makes this throw, while categoryName and value may be null.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.eventId = eventId;
        this.eventName = eventName;
        this.categoryName = categoryName;
        this.value = value;
    }

    public static final AnalyticsEvent getEMPTY() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsEvent)) {
            return false;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) other;
        if (this.eventId != analyticsEvent.eventId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals().
        if (!Intrinsics.areEqual(this.eventName, analyticsEvent.eventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, analyticsEvent.categoryName)) {
            return false;
        }
        // Double.equals is used here, so two NaN values match, but 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.value, analyticsEvent.value);
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, in the same order, with the usual
        // multiply-by-31 pattern; a null category or value contributes 0.
        int hashCode = ((Integer.hashCode(this.eventId) * 31) + this.eventName.hashCode()) * 31;
        String str = this.categoryName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Double d = this.value;
        return hashCode2 + (d != null ? d.hashCode() : 0);
    }

    public final Double getValue() {
        return this.value;
    }

    public final int getEventId() {
        return this.eventId;
    }

    @Override
    public String toString() {
        // Only eventName is wrapped in single quotes; a null category or value prints as null.
        return "AnalyticsEvent(eventId=" + this.eventId + ", eventName='" + this.eventName + "', categoryName=" + this.categoryName + ", value=" + this.value + ')';
    }
}
