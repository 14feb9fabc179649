package unnamed;

/**
 * Holds no state; the static factory wraps the module's codec provider.
 */
public final class CodecMapper implements ObjectProvider<CodecProvider> {
  public static CodecProvider create(CodecModule module) {
    return Providers.wrap(ComponentFactory5.providerOfModule(module));
  }
}
