package unnamed;

public final class BarcodeRepositoryController {
   public final DeferredResult repository;

   /**
    * load calls only stop on the repository.
    */
   public final void load() {
      repository.stop();
   }

   public BarcodeRepositoryController(DeferredResult barcodeRepository) {
      Preconditions6.checkParameterNotNull(barcodeRepository, "barcodeRepository");
      this.repository = barcodeRepository;
   }
}
