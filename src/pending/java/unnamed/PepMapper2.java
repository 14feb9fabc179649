package unnamed;

public final class PepMapper2 implements ObjectProvider<ClosableStore> {
   public static ClosableStore provideClosableStore(LocalDataUserAskModel userAskModel) {
        ClosableStore store = Providers.checkNotNullFromProvides(ScreenFactories.createBannerPresenter(userAskModel));
        return store;
    }
}
