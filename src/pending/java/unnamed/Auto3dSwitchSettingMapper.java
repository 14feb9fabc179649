/*
 * Turns an Auto3dSwitchSetting into a ComponentProvider via ComponentFactory5, throwing
 * NullPointerException through Dagger's check if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class Auto3dSwitchSettingMapper implements ObjectProvider<ComponentProvider> {
  public static ComponentProvider convert(Auto3dSwitchSetting impl) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfAuto3dSwitchSetting(impl));
  }
}
