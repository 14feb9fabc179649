/*
 * Wraps a required DeferredResult and forwards refresh to its prepare method; a null argument
 * fails at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BarcodeController {
  public final DeferredResult barcodeRepository;

  public BarcodeController(DeferredResult barcodeRepository) {
    Intrinsics.checkNotNullParameter(barcodeRepository, "barcodeRepository");
    this.barcodeRepository = barcodeRepository;
  }

  public final void refresh() {
    this.barcodeRepository.prepare();
  }
}
