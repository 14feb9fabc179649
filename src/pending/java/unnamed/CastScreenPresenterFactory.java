package unnamed;

public final class CastScreenPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Providers.wrap.
     */
    public static Presenter create(CastScreenPresenter castScreen) {
        return Providers.wrap(ComponentFactory5.provideCastScreen(castScreen));
    }
}
