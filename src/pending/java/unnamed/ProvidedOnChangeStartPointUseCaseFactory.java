/*
 * Dagger provider that builds the change-start-point use case from the consent store and wrapper,
 * rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidedOnChangeStartPointUseCaseFactory implements ObjectProvider<OnChangeStartPointUseCase> {
    public static OnChangeStartPointUseCase provide(TrackingConsentStore trackingConsentStore, AutoMapaWrapper autoMapaWrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createOnChangeStartPointUseCase(trackingConsentStore, autoMapaWrapper));
    }
}
