/*
 * Value holder for three dependencies: a route tracking controller, a use case that cancels the
 * point options bar, and a theme manager. Equality, hashing and the string form are all derived
 * from these three fields, as in a data class. All three are checked non-null at construction and
 * stay fixed afterwards.
 */
package unnamed;

import pl.galnovex.core.theme.ThemeManager;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToPointUseCaseConfig {

    public final RouteTrackingController calculateRouteUseCase;

    public final CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase;

    public final ThemeManager themeRepository;

    /**
     * Each argument is checked for null with Intrinsics before any field is assigned, so a null
     * throws at once. This guarantee is what lets hashCode call hashCode on every field without
     * null checks.
     */
    public NavigateToPointUseCaseConfig(RouteTrackingController calculateRouteUseCase, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeRepository) {
        Intrinsics.checkNotNullParameter(calculateRouteUseCase, "calculateRouteUseCase");
        Intrinsics.checkNotNullParameter(cancelPointOptionsBarUseCase, "cancelPointOptionsBarUseCase");
        Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
        this.calculateRouteUseCase = calculateRouteUseCase;
        this.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
        this.themeRepository = themeRepository;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NavigateToPointUseCaseConfig)) {
            return false;
        } else {
            NavigateToPointUseCaseConfig other = (NavigateToPointUseCaseConfig) o;
            // Fields are compared in declaration order with Intrinsics.areEqual, which defers to
            // equals and tolerates null. The first mismatch returns false.
            if (!Intrinsics.areEqual(calculateRouteUseCase, other.calculateRouteUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(cancelPointOptionsBarUseCase, other.cancelPointOptionsBarUseCase)) {
                return false;
            } else if (!Intrinsics.areEqual(themeRepository, other.themeRepository)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final RouteTrackingController getCalculateRouteUseCase() {
        return this.calculateRouteUseCase;
    }

    public final CancelPointOptionsBarUseCase getCancelPointOptionsBarUseCase() {
        return this.cancelPointOptionsBarUseCase;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31, wrapping on int
        // overflow. For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Equal configs
        // therefore hash equally, as equals requires.
        return (((calculateRouteUseCase.hashCode() * 31) + cancelPointOptionsBarUseCase.hashCode()) * 31) + themeRepository.hashCode();
    }

    public final ThemeManager getThemeRepository() {
        return this.themeRepository;
    }

    @Override
    public String toString() {
        RouteTrackingController calculateRouteUseCase2 = calculateRouteUseCase;
        CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase2 = cancelPointOptionsBarUseCase;
        ThemeManager themeRepository2 = themeRepository;
        return "NavigateToPointUseCaseConfig(calculateRouteUseCase=" + calculateRouteUseCase2 + ", cancelPointOptionsBarUseCase=" + cancelPointOptionsBarUseCase2 + ", themeRepository=" + themeRepository2 + ")";
    }
}
