/*
 * Describes a folding display feature that has bounds and reports its coverage, orientation and
 * posture, and whether it is folded. Each of the three nested value classes wraps one label string
 * that toString returns, and has two predefined instances as static fields. Each also has a static
 * helper object that holds nothing and only has constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public interface FoldingStatus extends HasBounds {

    Coverage getCoverage();

    Orientation getOrientation();

    Posture getState();

    boolean isFolded();

    final class Posture {
        public static final PostureHelper HELPER = new PostureHelper(null);

        public static final Posture FLAT = new Posture("FLAT");
        public static final Posture HALF_OPENED = new Posture("HALF_OPENED");
        public final String label;

        /**
         * The constructor is public, so more instances can be made. The class does not override
         * equals, so two instances with the same label are still unequal and only reference
         * comparison with the predefined constants matches.
         */
        public Posture(String str) {
            this.label = str;
        }

        public String toString() {
            return this.label;
        }

        public static final class PostureHelper {
            public PostureHelper() {
            }

            /**
             * The static field always passes null for the marker, and this constructor just
             * delegates to the no-argument one.
             */
            public PostureHelper(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }

    final class Orientation {
        public static final OrientationHelper HELPER = new OrientationHelper(null);

        public static final Orientation VERTICAL = new Orientation("VERTICAL");
        public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");
        public final String label;

        public Orientation(String str) {
            this.label = str;
        }

        public String toString() {
            return this.label;
        }

        public static final class OrientationHelper {
            public OrientationHelper() {
            }

            public OrientationHelper(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }

    final class Coverage {
        public static final CoverageHelper HELPER = new CoverageHelper(null);

        public static final Coverage NONE = new Coverage("NONE");
        public static final Coverage FULL = new Coverage("FULL");
        public final String label;

        public Coverage(String str) {
            this.label = str;
        }

        public String toString() {
            return this.label;
        }

        public static final class CoverageHelper {
            public CoverageHelper() {
            }

            public CoverageHelper(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }
}
