package unnamed;

public final class ActionResultFactory implements ObjectProvider<DetourDismisser> {

    /**
     * Hands both collaborators to FeatureFactory and returns the result wrapped by
     * Providers.provide.
     */
    public static DetourDismisser create(ItemPresenter itemPresenter,
                                         DetourController detourController) {
        return Providers.provide(FeatureFactory.createDetourDismisser(itemPresenter, detourController));
    }
}
