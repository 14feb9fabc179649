package unnamed;

import dagger.internal.Preconditions;

public final class ParserFactory implements Provider2<ExtendedDsl2> {
  /**
   * Builds the use case from its three collaborators, then Preconditions.checkNotNullFromProvides.
   */
  public static ExtendedDsl2 create(ContextProvider context, ModelMapper mapper, StringHelper stringUtils) {
    return Preconditions.checkNotNullFromProvides(Builder.createUseCase35(context, mapper, stringUtils));
  }
}
