package unnamed;

/**
 * Ends the scan started by StartScanUseCase (scanner trigger key released).
 */
public final class StopScanUseCase {
   public final DeferredResult repository;

   public StopScanUseCase(DeferredResult barcodeRepository) {
      this.repository = barcodeRepository;
   }

   public final void execute() {
      repository.clearState();
   }
}
