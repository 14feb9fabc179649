package unnamed;

import androidx.lifecycle.fcp;

import pl.galnovex.common.settings.buyupdate.store.StoreActivity;

public final class StoreViewModelFactory implements Provider2<PurchasePresenter> {
   /**
    * Delegates to PurchaseFactory, then passes the result through Wrappers.wrap.
    */
   public static PurchasePresenter create(fcp.jnn factory, StoreActivity activity) {
      return Wrappers.wrap(PurchaseFactory.create(factory, activity));
   }
}
