/*
 * Supplies an AxleLoadSettingsItem for dependency injection: the static method forwards its four
 * dependencies to ComponentFactory5 and rejects a null result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AxleLoadSettingsItemProvider
  implements ObjectProvider<AxleLoadSettingsItem>
{

  /**
   * Builds the item through the factory and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static AxleLoadSettingsItem provideAxleLoadSettingsItem( PreferenceStore4 store, ResourceAccessor resources, NavigationCallback callback, DeferredTrigger deferredTrigger )
  {
    AxleLoadSettingsItem item = ComponentFactory5.createAxleLoadSettingsItem( store, resources, callback, deferredTrigger );
    return Preconditions.checkNotNullFromProvides( item );
  }
}
