/*
 * Exposes one shared ContextualFactory built from five empty JsonMaps and a false flag, which
 * getDefaultConfig returns.
 */
package unnamed;

public final class DefaultConfig {

  public static final ContextualFactory DEFAULT_CONFIG = new ConfigImpl(
      JsonMap.empty(),
      JsonMap.empty(),
      JsonMap.empty(),
      JsonMap.empty(),
      JsonMap.empty(),
      false
  );

  public static final ContextualFactory getDefaultConfig() {
    return DEFAULT_CONFIG;
  }
}
