package unnamed;

public final class DetourDismisser {
   public final ItemPresenter detourRepository;
   public final ShowDetourUseCase showDetourUseCase;

   public DetourDismisser(ItemPresenter detourRepository, ShowDetourUseCase showDetourUseCase) {
      super();
      this.detourRepository = detourRepository;
      this.showDetourUseCase = showDetourUseCase;
   }

   /**
    * Passes the stored ShowDetourUseCase to setMode on the repository. Nothing else changes here.
    */
   public final void dismissDetour() {
      this.detourRepository.setMode(this.showDetourUseCase);
   }
}
