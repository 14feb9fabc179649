package unnamed;

import dagger.internal.Preconditions;

/**
 * A static factory that passes the created HideDetourUseCase through Preconditions.checkNotNullFromProvides.
 */
public final class ResultConverter8 implements Provider2<HideDetourUseCase> {
   public static HideDetourUseCase convert(DetourRepository detourRepository) {
      return Preconditions.checkNotNullFromProvides(AppHelper.createHideDetourUseCase(detourRepository));
   }
}
