/*
 * Wraps a DeferredResult that must be non-null at construction and forwards each load() call to
 * its stop() method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeRepositoryController {
   public final DeferredResult repository;

   public final void load() {
      repository.stop();
   }

   public BarcodeRepositoryController(DeferredResult barcodeRepository) {
      Intrinsics.checkNotNullParameter(barcodeRepository, "barcodeRepository");
      this.repository = barcodeRepository;
   }
}
