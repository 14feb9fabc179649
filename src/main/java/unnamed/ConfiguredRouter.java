/*
 * Adds nothing of its own and passes the lifecycle owner, opt-in item and theme view model
 * unchanged to BaseCommand.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ConfiguredRouter extends BaseCommand {
  public ConfiguredRouter(LifecycleOwner context, FirebaseAnalyticsOptInItem resultAdapter, ThemeViewModel threadProvider) {
    super(context, resultAdapter, threadProvider);
  }
}
