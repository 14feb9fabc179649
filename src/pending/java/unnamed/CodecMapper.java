/*
 * Gets a CodecProvider from a CodecModule via ComponentFactory5, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CodecMapper implements ObjectProvider<CodecProvider> {
  public static CodecProvider create(CodecModule module) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfModule(module));
  }
}
