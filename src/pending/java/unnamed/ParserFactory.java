package unnamed;

public final class ParserFactory implements Provider2<ExtendedDsl2> {
  /**
   * Builds the use case from its three collaborators, then Wrappers.wrap.
   */
  public static ExtendedDsl2 create(ContextProvider context, ModelMapper mapper, StringHelper stringUtils) {
    return Wrappers.wrap(Builder.createUseCase35(context, mapper, stringUtils));
  }
}
