/*
 * Reports whether a sun-time calculation for the current moment, with two fixed double arguments,
 * leaves the calculator in polar state 1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationChecker {
    public static final Companion Companion = new Companion(null);
    public final SunriseCalculator locator = new SunriseCalculator();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final boolean checkLocation() {
        this.locator.computeSunTimes(System.currentTimeMillis(), 52.2298d, 21.0117798d);
        // polarState is read right after computeSunTimes, so it reflects this call; any value
        // other than 1 gives false.
        return this.locator.polarState == 1;
    }
}
