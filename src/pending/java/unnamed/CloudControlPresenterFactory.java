package unnamed;

public final class CloudControlPresenterFactory implements ObjectProvider<Presenter> {
    /**
     * The result always goes through Providers.wrap.
     */
    public static Presenter create(CloudControlPresenter castScreen) {
        return Providers.wrap(ComponentFactory5.provideCloudControl(castScreen));
    }
}
