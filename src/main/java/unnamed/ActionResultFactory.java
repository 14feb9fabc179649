package unnamed;

import dagger.internal.Preconditions;

public final class ActionResultFactory implements ObjectProvider<DetourDismisser> {

    /**
     * Hands both collaborators to FeatureFactory and returns the result wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static DetourDismisser create(ItemPresenter itemPresenter,
                                         ShowDetourUseCase detourController) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideDetourPanelModel(itemPresenter, detourController));
    }
}
