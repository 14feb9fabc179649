/*
 * Gets the toggleable from its module for the app context and returns it through
 * ProvisionChecks.requireProvided.
 */
package unnamed;

import pl.galnovex.common.AppBase;

public final class ToggleableProvider implements ObjectProvider<Toggleable> {
  public static Toggleable create(AppBase context) {
    return ProvisionChecks.requireProvided(ToggleableModule.provideToggleable(context));
  }
}
