package unnamed;

/**
 * Starts a scan of the barcode scanner (scanner trigger key pressed).
 */
public final class StartScanUseCase {
   public final DeferredResult repository;

   public StartScanUseCase(DeferredResult barcodeRepository) {
      this.repository = barcodeRepository;
   }

   public final void execute() {
      repository.prepare();
   }
}
