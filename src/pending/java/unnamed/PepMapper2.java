package unnamed;

import dagger.internal.Preconditions;

public final class PepMapper2 implements ObjectProvider<ClosableStore> {
   public static ClosableStore provideClosableStore(LocalDataUserAskModel userAskModel) {
        ClosableStore store = Preconditions.checkNotNullFromProvides(ScreenFactories.createBannerPresenter(userAskModel));
        return store;
    }
}
