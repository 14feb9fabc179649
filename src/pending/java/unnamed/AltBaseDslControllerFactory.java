/*
 * Provider factory whose static create builds an AltBaseDslController from an owner, an item and a
 * view model, and throws instead of returning a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AltBaseDslControllerFactory implements ObjectProvider<AltBaseDslController> {
    public static AltBaseDslController create(ScreenLifecycleOwner owner, SoundsWhileCallingItem item, ThemeViewModel model) {
        // Builds through Builder.createUseCase13 and passes the result to Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(Builder.createUseCase13(owner, item, model));
    }
}
