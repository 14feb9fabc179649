package unnamed;

/**
 * Switches the barcode scanner off: the repository's start() leaves the scan state inactive
 * (BarcodeRepositoryController, its enabling twin, calls stop(), which marks it active).
 */
public final class DisableScannerUseCase {
    public final DeferredResult repository;

    public DisableScannerUseCase(DeferredResult repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.start();
    }
}
