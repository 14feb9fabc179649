package unnamed;

public final class DetourDismisser {
   public final ItemPresenter detourRepository;
   public final DetourController showDetourUseCase;

   public DetourDismisser(ItemPresenter detourRepository, DetourController showDetourUseCase) {
      super();
      this.detourRepository = detourRepository;
      this.showDetourUseCase = showDetourUseCase;
   }

   /**
    * Passes the stored DetourController to setMode on the repository. Nothing else changes here.
    */
   public final void dismissDetour() {
      this.detourRepository.setMode(this.showDetourUseCase);
   }
}
