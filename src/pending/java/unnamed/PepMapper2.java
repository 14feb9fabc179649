/*
 * provideClosableStore builds a banner presenter from the user-ask model through ScreenFactories
 * and returns it as a ViewModel, throwing if it is null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class PepMapper2 implements ObjectProvider<ViewModel> {
   public static ViewModel provideClosableStore(LocalDataUserAskModel userAskModel) {
        ViewModel store = Preconditions.checkNotNullFromProvides(ScreenFactories.createBannerPresenter(userAskModel));
        return store;
    }
}
