package unnamed;

/**
 * Builds a setting provider from the source item and wraps it through Providers.
 */
public final class SettingProviderItemConverter implements ObjectProvider<SettingProvider> {
  public static SettingProvider convert(SourceItem param) {

    return Providers.wrap(ComponentFactory5.providerOfSourceItem(param));
  }
}
