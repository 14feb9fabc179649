package unnamed;

public final class ClosableStoreFactory implements ObjectProvider<ClosableStore> {
    public static ClosableStore create(DashboardModel dashboardModel) {
        // The presenter from ScreenFactories is returned through Providers.wrap.
        return Providers.wrap(ScreenFactories.createBasicModelPresenter(dashboardModel));
    }
}
