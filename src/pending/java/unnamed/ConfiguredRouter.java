package unnamed;

/**
 * Adds nothing to BaseCommand; it only forwards its three arguments.
 */
public class ConfiguredRouter extends BaseCommand {
  public ConfiguredRouter(Context4 context, Bridge resultAdapter, ThemeViewModel threadProvider) {
    super(context, resultAdapter, threadProvider);
  }
}
