/*
 * Models a gesture as one of two states: Idle, which carries nothing, or InProgress, which carries
 * the latest NavigationEvent and an int direction. InProgress compares, hashes and prints by both
 * fields. Idle keeps identity equality and offers one shared instance. The marker-taking
 * constructors of the outer class and of Companion just delegate to their no-argument forms.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GestureState {
    public static final Companion Companion = new Companion(null);

    public GestureState(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public GestureState() {
        // Empty
    }

    public static final class InProgress extends GestureState {
        public final NavigationEvent latestEvent;

        public final int direction;

        public InProgress(NavigationEvent latestEvent, int direction) {
            super();
            this.latestEvent = latestEvent;
            this.direction = direction;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Since InProgress is final, this class check accepts exactly the same objects as
            // instanceof would; a null argument yields false.
            if (other == null || InProgress.class != other.getClass()) {
                return false;
            }
            InProgress that = (InProgress) other;
            // Both direction and latestEvent must match; Intrinsics.areEqual also treats two null
            // events as equal.
            if (direction != that.direction) {
                return false;
            }
            return Intrinsics.areEqual(latestEvent, that.latestEvent);
        }

        @Override
        public int hashCode() {
            return direction * 31 + latestEvent.hashCode();
        }

        @Override
        public String toString() {
            return "InProgress(latestEvent=" + latestEvent + ", direction=" + direction + ")";
        }
    }

    public static final class Idle extends GestureState {
        /**
         * Idle does not override equals, so an Idle matches only the very same object; comparisons
         * against this shared instance succeed only for it.
         */
        public static final GestureState.Idle instance = new GestureState.Idle();

        public Idle() {
            super();
        }

        @Override
        public String toString() {
            return "Idle()";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {}
    }
}
