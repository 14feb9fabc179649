package unnamed;

public final class SlopeSettingsPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Providers.wrap.
     */
    public static Presenter create(SlopeSettingsPresenter presenter) {
        return Providers.wrap(ComponentFactory5.provideSlopeSettings(presenter));
    }
}
