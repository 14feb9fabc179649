package unnamed;

public final class BarcodeController {
  public final DeferredResult barcodeRepository;

  public BarcodeController(DeferredResult barcodeRepository) {
    Preconditions6.requireNonNull(barcodeRepository, "barcodeRepository");
    this.barcodeRepository = barcodeRepository;
  }

  /**
   * Delegates to the repository's prepare; this class holds no other state.
   */
  public final void refresh() {
    this.barcodeRepository.prepare();
  }
}
