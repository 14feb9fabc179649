/*
 * Provides the store's PurchasePresenter from a ViewModelProvider factory and the StoreActivity;
 * checkNotNullFromProvides throws a NullPointerException instead of returning null.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import dagger.internal.Preconditions;

public final class StoreViewModelFactory implements Provider2<PurchasePresenter> {
   /**
    * Delegates to PurchaseFactory, then passes the result through Preconditions.checkNotNullFromProvides.
    */
   public static PurchasePresenter create(ViewModelProvider.Factory factory, StoreActivity activity) {
      return Preconditions.checkNotNullFromProvides(PurchaseFactory.create(factory, activity));
   }
}
