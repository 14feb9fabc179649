package unnamed;

public final class ResultMapper3 implements ObjectProvider<AppConfig> {
  public static AppConfig create(Settings4 info) {
    return Providers.provide(info.getConfig());
  }
}
