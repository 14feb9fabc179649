/*
 * Immutable holder of three required collaborators: a tracking-permission action, a use case that
 * cancels the point options bar and a theme manager, each set once by the constructor. Equality,
 * hashing and the string form are all built from these three fields, so two configs with equal
 * parts compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the use cases and theme repository used when adding a point to the route and navigating.
 */
public final class AddPointToRouteConfig {

    public final AllowTrackingAction startNavigationUseCase;
    public final CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase;
    public final pl.galnovex.core.theme.ThemeManager themeRepository;


    /**
     * Compares the three fields in declaration order with Intrinsics.areEqual and stops at the
     * first mismatch; because the class is final, the instanceof test admits only other
     * AddPointToRouteConfig objects.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPointToRouteConfig)) {
            return false;
        }
        AddPointToRouteConfig other = (AddPointToRouteConfig) obj;
        if (!Intrinsics.areEqual(this.startNavigationUseCase, other.startNavigationUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelPointOptionsBarUseCase, other.cancelPointOptionsBarUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeRepository, other.themeRepository)) {
            return false;
        }
        return true;
    }

    public final AllowTrackingAction getStartNavigationUseCase() {
        return this.startNavigationUseCase;
    }

    public final CancelPointOptionsBarUseCase getCancelPointOptionsBarUseCase() {
        return this.cancelPointOptionsBarUseCase;
    }

    @Override
    public int hashCode() {
        // The constructor rejects null fields, so hashCode can be called on each without checks;
        // with field hashes a, b and c the result is (a * 31 + b) * 31 + c.
        int result = this.startNavigationUseCase.hashCode();
        result = result * 31 + this.cancelPointOptionsBarUseCase.hashCode();
        result = result * 31 + this.themeRepository.hashCode();
        return result;
    }

    public final pl.galnovex.core.theme.ThemeManager getThemeRepository() {
        return this.themeRepository;
    }

    @Override
    public String toString() {
        return "AddPointToRouteAndNavigateUseCaseConfig(startNavigationUseCase=" + this.startNavigationUseCase + ", cancelPointOptionsBarUseCase=" + this.cancelPointOptionsBarUseCase + ", themeRepository=" + this.themeRepository + ")";
    }

    /**
     * Every argument is checked before any field is assigned, so a null throws at once and no
     * half-filled config exists.
     */
    public AddPointToRouteConfig(AllowTrackingAction startNavigationUseCase, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, pl.galnovex.core.theme.ThemeManager themeRepository) {
        super();
        Intrinsics.checkNotNullParameter(startNavigationUseCase, "startNavigationUseCase");
        Intrinsics.checkNotNullParameter(cancelPointOptionsBarUseCase, "cancelPointOptionsBarUseCase");
        Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
        this.startNavigationUseCase = startNavigationUseCase;
        this.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
        this.themeRepository = themeRepository;
    }

}
