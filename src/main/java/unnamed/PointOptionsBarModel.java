/*
 * Holds twelve collaborator references, fixed at construction, and gives the class value semantics
 * over them. Two models are equal exactly when all twelve references compare equal, hashCode mixes
 * the same twelve in the same order, and toString prints each one under its constructor parameter
 * name. The constructor rejects null for every argument before it assigns any field. That matters
 * because hashCode calls hashCode on each field without a null check. Every field is public and
 * final, and most are also reachable through a getter.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PointOptionsBarModel {
    /**
     * Each field is assigned exactly once, from the constructor parameter of the same name, and
     * that name is also the label toString prints in front of its value.
     */
    public final FocusedIconState pointOptionsBarRepository;
    public final CurrentLocationRepository currentLocationRepository;
    public final ItemPresenter detourRepository;
    public final CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase;
    public final NavigateToPointUseCase navigateToPointUseCase;
    public final NavigateToPointWithoutResettingStartUseCase navigateToPointWithoutResettingStartUseCase;
    public final ScreenFactory addPointToRouteAndNavigateUseCase;
    public final ConfigRequestFactory addPointToRouteAndImmediatelyNavigateUseCase;
    public final RouteShownUseCase routeShownUseCase;
    public final ResourceAccessor resourceProvider;
    public final ProviderRegistry schedulers;
    public final GpsPositionHolder geoPositionRepository;

    public PointOptionsBarModel(
            FocusedIconState pointOptionsBarRepository,
            CurrentLocationRepository currentLocationRepository,
            ItemPresenter detourRepository,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase,
            NavigateToPointUseCase navigateToPointUseCase,
            NavigateToPointWithoutResettingStartUseCase navigateToPointWithoutResettingStartUseCase,
            ScreenFactory addPointToRouteAndNavigateUseCase,
            ConfigRequestFactory addPointToRouteAndImmediatelyNavigateUseCase,
            RouteShownUseCase routeShownUseCase,
            ResourceAccessor resourceProvider,
            ProviderRegistry schedulers,
            GpsPositionHolder geoPositionRepository
    ) {
        // Each check throws a NullPointerException that names the null parameter, and all twelve
        // run before any assignment, so no instance is ever built with a null field.
        Intrinsics.checkNotNull(pointOptionsBarRepository, "pointOptionsBarRepository");
        Intrinsics.checkNotNull(currentLocationRepository, "currentLocationRepository");
        Intrinsics.checkNotNull(detourRepository, "detourRepository");
        Intrinsics.checkNotNull(cancelPointOptionsBarUseCase, "cancelPointOptionsBarUseCase");
        Intrinsics.checkNotNull(navigateToPointUseCase, "navigateToPointUseCase");
        Intrinsics.checkNotNull(navigateToPointWithoutResettingStartUseCase, "navigateToPointWithoutResettingStartUseCase");
        Intrinsics.checkNotNull(addPointToRouteAndNavigateUseCase, "addPointToRouteAndNavigateUseCase");
        Intrinsics.checkNotNull(addPointToRouteAndImmediatelyNavigateUseCase, "addPointToRouteAndImmediatelyNavigateUseCase");
        Intrinsics.checkNotNull(routeShownUseCase, "routeShownUseCase");
        Intrinsics.checkNotNull(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNull(schedulers, "schedulers");
        Intrinsics.checkNotNull(geoPositionRepository, "geoPositionRepository");
        // The order of the assignments follows the declaration order and has no effect on
        // behaviour, because nothing is read from this during construction.
        this.pointOptionsBarRepository = pointOptionsBarRepository;
        this.currentLocationRepository = currentLocationRepository;
        this.detourRepository = detourRepository;
        this.cancelPointOptionsBarUseCase = cancelPointOptionsBarUseCase;
        this.navigateToPointUseCase = navigateToPointUseCase;
        this.navigateToPointWithoutResettingStartUseCase = navigateToPointWithoutResettingStartUseCase;
        this.addPointToRouteAndNavigateUseCase = addPointToRouteAndNavigateUseCase;
        this.addPointToRouteAndImmediatelyNavigateUseCase = addPointToRouteAndImmediatelyNavigateUseCase;
        this.routeShownUseCase = routeShownUseCase;
        this.resourceProvider = resourceProvider;
        this.schedulers = schedulers;
        this.geoPositionRepository = geoPositionRepository;
    }

    /**
     * The getters return the stored reference itself, so a caller shares the same collaborator
     * object with this model rather than receiving a copy.
     */
    public final FocusedIconState getPointOptionsBarRepository() {
        return this.pointOptionsBarRepository;
    }

    public final CurrentLocationRepository getCurrentLocationRepository() {
        return this.currentLocationRepository;
    }

    public final ItemPresenter getDetourRepository() {
        return this.detourRepository;
    }

    public final CancelPointOptionsBarUseCase getCancelPointOptionsBarUseCase() {
        return this.cancelPointOptionsBarUseCase;
    }

    public final NavigateToPointUseCase getNavigateToPointUseCase() {
        return this.navigateToPointUseCase;
    }

    public final NavigateToPointWithoutResettingStartUseCase getNavigateToPointWithoutResettingStartUseCase() {
        return this.navigateToPointWithoutResettingStartUseCase;
    }

    /**
     * This returns the ScreenFactory stored under the addPointToRouteAndNavigateUseCase name; the
     * ConfigRequestFactory field declared after it has no getter and is read through its public
     * field.
     */
    public final ScreenFactory getAddPointToRouteAndNavigateUseCase() {
        return this.addPointToRouteAndNavigateUseCase;
    }

    public final RouteShownUseCase getRouteShownUseCase() {
        return this.routeShownUseCase;
    }

    public final ProviderRegistry getSchedulers() {
        return this.schedulers;
    }

    public final GpsPositionHolder getGeoPositionRepository() {
        return this.geoPositionRepository;
    }

    public String toString() {
        // The fields are copied into locals first; the result is the same as reading each field
        // inline in the concatenation below.
        FocusedIconState pointOptionsBarRepository2 = this.pointOptionsBarRepository;
        CurrentLocationRepository currentLocationRepository2 = this.currentLocationRepository;
        ItemPresenter detourRepository2 = this.detourRepository;
        CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase2 = this.cancelPointOptionsBarUseCase;
        NavigateToPointUseCase navigateToPointUseCase2 = this.navigateToPointUseCase;
        NavigateToPointWithoutResettingStartUseCase navigateToPointWithoutResettingStartUseCase2 = this.navigateToPointWithoutResettingStartUseCase;
        ScreenFactory addPointToRouteAndNavigateUseCase2 = this.addPointToRouteAndNavigateUseCase;
        ConfigRequestFactory addPointToRouteAndImmediatelyNavigateUseCase2 = this.addPointToRouteAndImmediatelyNavigateUseCase;
        RouteShownUseCase routeShownUseCase2 = this.routeShownUseCase;
        ResourceAccessor resourceProvider2 = this.resourceProvider;
        ProviderRegistry schedulers2 = this.schedulers;
        GpsPositionHolder geoPositionRepository2 = this.geoPositionRepository;
        // This produces text of the form PointOptionsBarModel(pointOptionsBarRepository=<value>,
        // currentLocationRepository=<value>, and so on up to geoPositionRepository=<value>), where
        // each value comes from that object's own toString through string concatenation.
        return "PointOptionsBarModel(pointOptionsBarRepository=" + pointOptionsBarRepository2 + ", currentLocationRepository=" + currentLocationRepository2 + ", detourRepository=" + detourRepository2 + ", cancelPointOptionsBarUseCase=" + cancelPointOptionsBarUseCase2 + ", navigateToPointUseCase=" + navigateToPointUseCase2 + ", navigateToPointWithoutResettingStartUseCase=" + navigateToPointWithoutResettingStartUseCase2 + ", addPointToRouteAndNavigateUseCase=" + addPointToRouteAndNavigateUseCase2 + ", addPointToRouteAndImmediatelyNavigateUseCase=" + addPointToRouteAndImmediatelyNavigateUseCase2 + ", routeShownUseCase=" + routeShownUseCase2 + ", resourceProvider=" + resourceProvider2 + ", schedulers=" + schedulers2 + ", geoPositionRepository=" + geoPositionRepository2 + ")";
    }

    public int hashCode() {
        // This is the usual fold with a multiplier of 31, giving h1*31^11 + h2*31^10 + ... + h12
        // for field hashes h1 to h12, with int overflow wrapping silently. For example, if only
        // the first two fields existed and their hashes were 1 and 2, the result would be 1*31 + 2
        // = 33. It uses exactly the fields that equals compares, so equal models always produce
        // equal hashes.
        int result = this.pointOptionsBarRepository.hashCode();
        result = result * 31 + this.currentLocationRepository.hashCode();
        result = result * 31 + this.detourRepository.hashCode();
        result = result * 31 + this.cancelPointOptionsBarUseCase.hashCode();
        result = result * 31 + this.navigateToPointUseCase.hashCode();
        result = result * 31 + this.navigateToPointWithoutResettingStartUseCase.hashCode();
        result = result * 31 + this.addPointToRouteAndNavigateUseCase.hashCode();
        result = result * 31 + this.addPointToRouteAndImmediatelyNavigateUseCase.hashCode();
        result = result * 31 + this.routeShownUseCase.hashCode();
        result = result * 31 + this.resourceProvider.hashCode();
        result = result * 31 + this.schedulers.hashCode();
        result = result * 31 + this.geoPositionRepository.hashCode();
        return result;
    }

    public boolean equals(Object obj) {
        // The identity check returns at once when the model is compared with itself, skipping all
        // twelve field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, and because the class
        // is final, no subclass instance can reach the field comparison below.
        if (!(obj instanceof PointOptionsBarModel)) {
            return false;
        }
        PointOptionsBarModel pointOptionsBarModel = (PointOptionsBarModel) obj;
        // Intrinsics.areEqual is a null-tolerant equals. The fields are compared in declaration
        // order, and the chain stops at the first pair that differs.
        if (!Intrinsics.areEqual(this.pointOptionsBarRepository, pointOptionsBarModel.pointOptionsBarRepository) || !Intrinsics.areEqual(this.currentLocationRepository, pointOptionsBarModel.currentLocationRepository) || !Intrinsics.areEqual(this.detourRepository, pointOptionsBarModel.detourRepository) || !Intrinsics.areEqual(this.cancelPointOptionsBarUseCase, pointOptionsBarModel.cancelPointOptionsBarUseCase) || !Intrinsics.areEqual(this.navigateToPointUseCase, pointOptionsBarModel.navigateToPointUseCase) || !Intrinsics.areEqual(this.navigateToPointWithoutResettingStartUseCase, pointOptionsBarModel.navigateToPointWithoutResettingStartUseCase) || !Intrinsics.areEqual(this.addPointToRouteAndNavigateUseCase, pointOptionsBarModel.addPointToRouteAndNavigateUseCase) || !Intrinsics.areEqual(this.addPointToRouteAndImmediatelyNavigateUseCase, pointOptionsBarModel.addPointToRouteAndImmediatelyNavigateUseCase) || !Intrinsics.areEqual(this.routeShownUseCase, pointOptionsBarModel.routeShownUseCase) || !Intrinsics.areEqual(this.resourceProvider, pointOptionsBarModel.resourceProvider) || !Intrinsics.areEqual(this.schedulers, pointOptionsBarModel.schedulers) || !Intrinsics.areEqual(this.geoPositionRepository, pointOptionsBarModel.geoPositionRepository)) {
            return false;
        }
        return true;
    }
}
