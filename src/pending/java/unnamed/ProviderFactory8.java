/*
 * Static factory that passes the AutomaticNightModeOptionUseCase provider to
 * IndoorCoordinatesProvider and returns its MapController2, which must not be null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory8 implements Apq<MapController2> {
    public static MapController2 create(kqc<AutomaticNightModeOptionUseCase> provider) {
        return Preconditions.checkNotNullFromProvides(IndoorCoordinatesProvider.provideIndoorLocationUseCaseProvider(provider));
    }
}
