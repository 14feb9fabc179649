/*
 * refresh forwards to clearState on the DeferredResult given to the constructor, which rejects a
 * null argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeRefresher {
   public final DeferredResult barcodeRepository;

   public final void refresh() {
      this.barcodeRepository.clearState();
   }

   public BarcodeRefresher(DeferredResult barcodeRepository) {
      Intrinsics.checkNotNullParameter(barcodeRepository, "barcodeRepository");
      this.barcodeRepository = barcodeRepository;
   }
}
