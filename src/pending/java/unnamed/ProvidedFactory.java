package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class ProvidedFactory implements Provider2<RouteUseCase> {

    /**
     * Builds the use case from the three arguments and returns it wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static RouteUseCase create(LifecycleOwner fragment, RouteAfterCreateOption route, ThemeViewModel themesViewModel) {
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase29(fragment, route, themesViewModel));
    }
}
