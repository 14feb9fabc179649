package unnamed;

/**
 * A static factory that passes the created HideDetourUseCase through Wrappers.wrap.
 */
public final class ResultConverter8 implements Provider2<HideDetourUseCase> {
   public static HideDetourUseCase convert(DetourRepository detourRepository) {
      return Wrappers.wrap(AppHelper.createHideDetourUseCase(detourRepository));
   }
}
